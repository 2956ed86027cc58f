/*
 * Builds the cart's bottom bar from one inflated layout and keeps its views in Binding and
 * PlaceOrderLayout, so callers set texts and visibility through methods instead of looking up ids.
 * Two flags, active and loading, together with the view's enabled state, gate the single
 * place-order click, which is passed on to whatever listener was set last. setDeliveryAddress can
 * re-enable the bar, so enabled state also follows the address type. Empty texts hide their views
 * rather than leaving blank lines.
 */
package com.library.zomato.ordering.nitro.cart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.zomato.ordering.R;

/**
 * The order cart's bottom bar: the delivery address (or why it can't be delivered to), a message
 * strip, and the place-order button with its title and sub text. The button does nothing while
 * inactive or loading.
 */
public class CartButton extends LinearLayout {

    /** The texts of the place-order button. */
    public static class CartPlaceOrderData {
        private String title;
        private String subtitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }

    /** The place-order button's own views. */
    public static class PlaceOrderLayout {
        public final View root;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView iconView;
        public final ProgressBar progressView;

        /**
         * Looks up its four child views under the place-order view only, not the whole bar.
         */
        PlaceOrderLayout(View root) {
            this.root = root;
            titleView = root.findViewById(R.id.cart_place_order_title);
            subtitleView = root.findViewById(R.id.cart_place_order_subtitle);
            iconView = root.findViewById(R.id.cart_place_order_icon);
            progressView = root.findViewById(R.id.cart_place_order_progress);
        }

        public void setData(CartPlaceOrderData data) {
            titleView.setText(data.getTitle());
            subtitleView.setText(data.getSubtitle());
            // A null or empty subtitle removes the line, so the title can take its space.
            subtitleView.setVisibility(TextUtils.isEmpty(data.getSubtitle()) ? View.GONE : View.VISIBLE);
        }
    }

    /** The bar's views. */
    public static class Binding {
        public final TextView addressTitle;
        public final TextView addressText;
        public final TextView addressMessage;
        public final TextView messageView;
        public final PlaceOrderLayout placeOrderLayout;

        /**
         * Given the bar itself as root, so it can find the ids inflated into it by the
         * constructor.
         */
        Binding(View root) {
            addressTitle = root.findViewById(R.id.cart_address_title);
            addressText = root.findViewById(R.id.cart_address_text);
            addressMessage = root.findViewById(R.id.cart_address_message);
            messageView = root.findViewById(R.id.cart_button_message);
            placeOrderLayout = new PlaceOrderLayout(root.findViewById(R.id.cart_place_order));
        }
    }

    public final Binding binding;
    private View.OnClickListener cartButtonListener;
    /**
     * A new bar accepts taps: active starts true and loading starts false.
     */
    private boolean active = true;
    private boolean loading;

    public CartButton(Context context) {
        this(context, null);
    }

    public CartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's views as children of this bar, which is why
        // Binding(this) can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_order_cart_button, this, true);
        binding = new Binding(this);
        // A tap reaches the listener only when the button is active, not loading and the bar is
        // enabled. For example, after setLoading(true), taps are ignored until setLoading(false),
        // and with no listener set they are always ignored.
        binding.placeOrderLayout.root.setOnClickListener(v -> {
            if (active && !loading && isEnabled() && cartButtonListener != null) {
                cartButtonListener.onClick(v);
            }
        });
    }

    public void setCartButtonListener(View.OnClickListener listener) {
        cartButtonListener = listener;
    }

    /**
     * Address types: 1 an address delivered to, 2 one that isn't (the message says so), 3 none
     * shown (pickup or a set address).
     */
    public void setDeliveryAddress(String title, String address, String message, int addressType) {
        // Type 3 hides the address title and text, but the message is still set and shown only by
        // the rule below.
        boolean hidden = addressType == 3;
        binding.addressTitle.setVisibility(hidden ? GONE : VISIBLE);
        binding.addressText.setVisibility(hidden ? GONE : VISIBLE);
        binding.addressTitle.setText(title);
        binding.addressText.setText(address);
        binding.addressMessage.setText(message);
        // The reason is shown only for type 2 and only when it has text.
        binding.addressMessage.setVisibility(addressType == 2 && !TextUtils.isEmpty(message) ? VISIBLE : GONE);
        // Types 1 and 3 re-enable the bar, while type 2 leaves its enabled state unchanged. Any
        // disabling for an undeliverable address is up to the caller.
        if (addressType != 2) {
            setEnabled(true);
        }
    }

    public void setTitle(String title) {
        binding.placeOrderLayout.titleView.setText(title);
    }

    public void setButtonSubText(String subText) {
        binding.placeOrderLayout.subtitleView.setText(subText);
        binding.placeOrderLayout.subtitleView.setVisibility(TextUtils.isEmpty(subText) ? GONE : VISIBLE);
    }

    public void setButtonActive(boolean active) {
        this.active = active;
        // Inactive only dims the button to half opacity; it still takes touches, and the click
        // gate drops them.
        binding.placeOrderLayout.root.setAlpha(active ? 1f : 0.5f);
    }

    public boolean isButtonActive() {
        return active;
    }

    public void setMessage(String message) {
        binding.messageView.setText(message);
        binding.messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        binding.placeOrderLayout.progressView.setVisibility(loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the title's space in the layout, so the button's size
        // stays the same while the progress bar shows.
        binding.placeOrderLayout.titleView.setVisibility(loading ? INVISIBLE : VISIBLE);
    }
}
