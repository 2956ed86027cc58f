package shared.order.lib.app.nitro.cart;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import app.order.cart.OrderCartPresenter;

/**
 * The payment-failed view's buttons: retry places the order again with the same method; the other
 * opens the payment methods to pick another. Either closes the failure view.
 */
public class GatewayFailureListener {
    public final OrderCartActivity activity;

    public GatewayFailureListener(OrderCartActivity activity) {
        this.activity = activity;
    }

    public void onRetryClicked() {
        activity.setCartButtonsVisible(false);
        OrderCartPresenter presenter = (OrderCartPresenter) activity.cartPresenter;
        if (presenter != null) presenter.placeOrder();
    }

    public void onChangePaymentClicked() {
        activity.setCartButtonsVisible(false);
        OrderCartPresenter presenter = (OrderCartPresenter) activity.cartPresenter;
        if (presenter != null) presenter.onPaymentMethodClicked();
    }
}
