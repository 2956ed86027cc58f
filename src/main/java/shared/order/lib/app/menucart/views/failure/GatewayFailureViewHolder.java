/*
 * Wraps an already inflated payment-failure view. The constructor looks up the title, the
 * description and the two buttons by id and wires the buttons to the listener once. setData fills
 * the texts from a PaymentFailureData, and setVisible and isVisible switch and read the root's
 * visibility.
 */
package shared.order.lib.app.menucart.views.failure;

import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.menucart.rv.data.PaymentFailureData;

import shared.order.lib.app.nitro.cart.GatewayFailureListener;

/**
 * The cart's payment-failed view: what went wrong, a retry button and a button to pick another
 * payment method.
 */
public class GatewayFailureViewHolder {
    private final View root;
    private final TextView title;
    private final TextView description;
    private final TextView retry;
    private final TextView changeMethod;

    public GatewayFailureViewHolder(View root, GatewayFailureListener listener) {
        this.root = root;
        title = root.findViewById(R.id.gateway_failure_title);
        description = root.findViewById(R.id.gateway_failure_description);
        retry = root.findViewById(R.id.gateway_failure_retry);
        changeMethod = root.findViewById(R.id.gateway_failure_change_method);
        // The listener is only called when a button is tapped, so it must be non-null by then.
        retry.setOnClickListener(v -> listener.onRetryClicked());
        changeMethod.setOnClickListener(v -> listener.onChangePaymentClicked());
    }

    public void setData(PaymentFailureData data) {
        title.setText(data.getTitle());
        description.setText(data.getMessage());
        // The retry button shows the data's button text, and the other button shows the try-again
        // text.
        retry.setText(data.getButtonText());
        changeMethod.setText(data.getTryAgainText());
    }

    public void setVisible(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible() {
        // INVISIBLE counts as not visible, just as GONE does.
        return root.getVisibility() == View.VISIBLE;
    }
}
