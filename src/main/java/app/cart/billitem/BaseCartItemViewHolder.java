package app.cart.billitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData;
import com.zomato.ui.atomiclib.molecules.ZStepper;

import app.cart.messages.CartMessageHelper;

/**
 * A dish line of the cart: the dish's name, its chosen options, its quantity stepper and its price.
 * The stepper's taps go to the page's {@link CartItemActions} with the line's dish and position; a
 * tap on the line itself is the subclass's ({@link #onItemTapped()}).
 */
public class BaseCartItemViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    protected final CartItemActions actions;
    /** The line stands in for the suggestion rail (a suggested dish shown as a cart line). */
    protected boolean emulatingRailItem;
    @Nullable
    private CartOrderItemData cartOrderItem;

    private final TextView nameView;
    private final TextView descriptionView;
    private final TextView priceView;
    private final ZStepper stepper;

    public BaseCartItemViewHolder(@NonNull View itemView, @Nullable CartItemActions actions) {
        super(itemView);
        this.actions = actions;
        nameView = itemView.findViewById(R.id.cart_item_name);
        descriptionView = itemView.findViewById(R.id.cart_item_description);
        priceView = itemView.findViewById(R.id.cart_item_price);
        stepper = itemView.findViewById(R.id.cart_item_stepper);
        itemView.setOnClickListener(v -> onItemTapped());
        if (stepper != null) {
            stepper.setStepperInterface(new ZStepper.StepperInterface() {
                @Override
                public void onIncrement() {
                    OrderItem item = getOrderItem();
                    if (item != null && actions != null && actions.canAddItem(item)) {
                        actions.onQuantityIncreased(item, getItemPosition());
                    }
                }

                @Override
                public void onDecrement() {
                    OrderItem item = getOrderItem();
                    if (item != null && actions != null) actions.onQuantityDecreased(item, getItemPosition());
                }

                @Override
                public void onIncrementFail() {
                }

                @Override
                public void onDecrementFail() {
                }
            });
        }
    }

    @Nullable
    public CartOrderItemData getCartOrderItem() {
        return cartOrderItem;
    }

    @Nullable
    private OrderItem getOrderItem() {
        return cartOrderItem == null ? null : cartOrderItem.getOrderItem();
    }

    /** The line's position in the list (the adapter's, else the layout's). */
    public int getItemPosition() {
        int position = getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? getLayoutPosition() : position;
    }

    /** Shows [data]'s dish: name, options, quantity and its total in the cart's currency. */
    public void bind(@NonNull CartOrderItemData data) {
        cartOrderItem = data;
        emulatingRailItem = data instanceof CartRecommendedOrderItemData
                && ((CartRecommendedOrderItemData) data).getEmulatingRailItem();
        OrderItem item = data.getOrderItem();
        if (nameView != null) nameView.setText(item.getItem_name());
        if (descriptionView != null) {
            String options = data.getSubtitle();
            descriptionView.setText(options);
            descriptionView.setVisibility(TextUtils.isEmpty(options) ? View.GONE : View.VISIBLE);
        }
        if (priceView != null) {
            String price = item.display_cost;
            if (TextUtils.isEmpty(price)) {
                double total = item.total_cost > 0 ? item.total_cost : item.unit_cost * item.quantity;
                price = CartMessageHelper.INSTANCE.formatPrice(total, data.getCurrency() == null ? "" : data.getCurrency(),
                        data.getCurrencySuffix(), true);
            }
            priceView.setText(price);
        }
        if (stepper != null) {
            stepper.setCount(item.quantity, false);
            if (data.isEditable() && !data.getDisableStepper()) stepper.enableStepper(); else stepper.disableStepper();
        }
    }

    /** A suggested add-on line was tapped; a plain dish line does nothing. */
    public void onSuperAddOnClick() {
    }

    /** The line was tapped: a suggested add-on line reports it. */
    public void onItemTapped() {
        onSuperAddOnClick();
    }
}
