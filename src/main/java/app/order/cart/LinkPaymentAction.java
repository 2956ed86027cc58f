package app.order.cart;

import android.view.View;

/** The cart button's action: Links the payment method the cart suggests (on the payment methods page). */
public class LinkPaymentAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public LinkPaymentAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onPaymentMethodClicked();
    }
}
