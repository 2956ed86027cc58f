package app.order.cart;

import android.view.View;

/** The cart button's action: Picks another payment method. */
public class ChangePaymentAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public ChangePaymentAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onPaymentMethodClicked();
    }
}
