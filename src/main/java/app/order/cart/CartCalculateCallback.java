/*
 * Links the debounce helper to the presenter: once a held-back request fires, its order JSON, form
 * params and request number go unchanged to fetchCalculateCart.
 */
package app.order.cart;

import app.order.debounce.DebounceHelper;
import okhttp3.FormBody;

/** Sends the cart's held-back calculation through its presenter. */
public class CartCalculateCallback implements DebounceHelper.Listener {
    public final OrderCartPresenter presenter;

    public CartCalculateCallback(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequest(String orderJson, FormBody.Builder formParams, int requestNumber) {
        presenter.fetchCalculateCart(orderJson, formParams, requestNumber);
    }
}
