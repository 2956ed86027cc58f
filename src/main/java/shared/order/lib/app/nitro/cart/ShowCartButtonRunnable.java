package shared.order.lib.app.nitro.cart;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

/** Shows the cart button again once the keyboard has gone, unless the payment-failed view is up. */
public class ShowCartButtonRunnable implements Runnable {
    public final OrderCartActivity activity;

    public ShowCartButtonRunnable(OrderCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cartLayout == null) return;
        if (activity.gatewayFailureView != null && activity.gatewayFailureView.isVisible()) return;
        activity.cartLayout.cartButton.setVisibility(View.VISIBLE);
    }
}
