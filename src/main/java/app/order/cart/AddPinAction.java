package app.order.cart;

import android.view.View;

/** The cart button's action: The address needs its pin: the address is picked again. */
public class AddPinAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public AddPinAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onAddressChangeClicked();
    }
}
