package shared.order.lib.app.nitro.cart;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import app.order.cart.OrderCartPresenter;

/**
 * The place-order button: runs the action the presenter last chose for it (personal details,
 * address, payment method or placing the order).
 */
public class CartButtonClickListener implements View.OnClickListener {
    public final OrderCartActivity activity;

    public CartButtonClickListener(OrderCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderCartPresenter presenter = (OrderCartPresenter) activity.cartPresenter;
        if (presenter != null && presenter.clickAction != null) {
            presenter.clickAction.onClick(v);
        }
    }
}
