/*
 * Each tap goes straight to the presenter's placeOrder with no check of its own, so repeated taps
 * each reach the presenter.
 */
package app.order.cart;

import android.view.View;

/** The cart button's action: Places the order. */
public class PlaceOrderAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public PlaceOrderAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.placeOrder();
    }
}
