/*
 * Reloads the order tab when clicked by asking the activity's presenter to fetch it again for the
 * activity's orderId, with the loading indicator turned on.
 */
package app.ordersummary.adapter;

import android.view.View;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

import userlogin.events.ClickListener;

public final class FetchTabClickListener implements ClickListener {
    public final OrderSummaryActivity activity;

    public FetchTabClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override // userlogin.events.ClickListener
    public final void onClick(View view) {
        this.activity.presenter.fetchTab(this.activity.orderId, true);
    }
}
