package app.order.cart;

import android.view.View;

/** The cart button's action: Picks another address (the one picked isn't delivered to). */
public class ChangeAddressAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public ChangeAddressAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onAddressChangeClicked();
    }
}
