/*
 * Forwards a click to the owning OrderSummaryActivity's onBackPressed, so this view behaves like
 * the system back button.
 */
package app.ordersummary.adapter;

import android.view.View;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

public final class BackClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }
}
