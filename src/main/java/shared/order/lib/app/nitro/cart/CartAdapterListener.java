/*
 * Forwards taps from the cart list's rows to the OrderCartPresenter held by the activity: stepper
 * increments and decrements on a dish, and taps on the personal-details and payment rows.
 */
package shared.order.lib.app.nitro.cart;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

import app.order.cart.OrderCartPresenter;

/** What the cart's rows report back to the page: dish steppers and row taps go to the presenter. */
public class CartAdapterListener {
    public final OrderCartActivity activity;

    public CartAdapterListener(OrderCartActivity activity) {
        this.activity = activity;
    }

    /**
     * Read again on each call, so a presenter set after this listener is still used; while it is
     * null, taps are dropped.
     */
    private OrderCartPresenter presenter() {
        return (OrderCartPresenter) activity.cartPresenter;
    }

    public void onItemIncreased(OrderItem item) {
        if (presenter() != null) presenter().addItem(item, 1);
    }

    public void onItemDecreased(OrderItem item) {
        if (presenter() != null) presenter().decreaseItem(item, 0);
    }

    public void onPersonalDetailsClicked() {
        if (presenter() != null) presenter().onPersonalDetailsClicked();
    }

    public void onPaymentClicked() {
        if (presenter() != null) presenter().onPaymentMethodClicked();
    }
}
