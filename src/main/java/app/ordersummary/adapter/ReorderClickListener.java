/*
 * Opens the reorder screen for the current order. It reads the presenter's tab. When the tab has a
 * restaurant with a nonzero id and a non-null tab id, it puts both into a Bundle under "res_id"
 * and "order_id" and passes it to the view's openReorderScreen. The tap is tracked as
 * "reorder_button" whenever a presenter exists, even if the screen was not opened.
 */
package app.ordersummary.adapter;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

import java.lang.ref.WeakReference;

public final class ReorderClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    @Override
    public final void onClick(View view) {
        OrderSummaryActivity orderSummaryActivity = this.activity;
        OrderSummaryPresenter orderSummaryPresenter = orderSummaryActivity.presenter;
        if (orderSummaryPresenter != null) {
            WeakReference<OrderSummaryView> weakReference = orderSummaryPresenter.viewRef;
            if (!(weakReference == null || weakReference.get() == null)) {
                OrderSummaryView orderSummaryView = orderSummaryPresenter.viewRef.get();
                ZTab zTab = orderSummaryPresenter.tab;
                // For example, a restaurant id of 0 or a missing tab id skips navigation, but the
                // tap below is still tracked.
                if (!(zTab == null || zTab.getRestaurant() == null || orderSummaryPresenter.tab.getRestaurant().getId() == 0 || orderSummaryPresenter.tab.getId() == null)) {
                    int id = orderSummaryPresenter.tab.getRestaurant().getId();
                    String id2 = orderSummaryPresenter.tab.getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("res_id", id);
                    bundle.putString("order_id", id2);
                    WeakReference<OrderSummaryView> weakReference2 = orderSummaryPresenter.viewRef;
                    if (!(weakReference2 == null || weakReference2.get() == null)) {
                        orderSummaryPresenter.viewRef.get().openReorderScreen(bundle);
                    }
                }
            }
            orderSummaryActivity.trackTap(orderSummaryActivity.orderId, orderSummaryActivity.resId, "reorder_button");
        }
    }

    public ReorderClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }
}
