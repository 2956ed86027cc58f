package app.order.cart;

import android.view.View;

/** The cart button's action: Adds a payment method. */
public class AddPaymentAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public AddPaymentAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onPaymentMethodClicked();
    }
}
