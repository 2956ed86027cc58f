package shared.order.lib.app.nitro.cart;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

/** With the keyboard up, gives the list back the room the (hidden) cart button took. */
public class KeyboardShownRunnable implements Runnable {
    public final OrderCartActivity activity;

    public KeyboardShownRunnable(OrderCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cartLayout == null) return;
        android.view.View list = activity.cartLayout.recyclerView;
        list.setPadding(list.getPaddingStart(), 0, list.getPaddingEnd(), 0);
    }
}
