package app.order.cart;

import android.view.View;

/** The cart button's action: Adds a delivery address. */
public class AddAddressAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public AddAddressAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.openAddressSearch();
    }
}
