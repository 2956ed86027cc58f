/*
 * Opens the restaurant's menu when its name is tapped on the order summary. From the presenter's
 * tab it builds a Bundle with the restaurant id, preferred_mode "delivery" and REQUEST_CODE 1901,
 * plus is_pickup true for takeaway orders. It then calls openRestaurantMenu with that bundle and
 * the id. The tap is tracked as "restaurant_name" in every case.
 */
package app.ordersummary.adapter;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

public final class RestaurantNameClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The adapter's host must be an OrderSummaryActivity.AdapterHost with a presenter set,
        // since both are dereferenced here without a null check.
        OrderSummaryActivity.AdapterHost host = (OrderSummaryActivity.AdapterHost) this.adapter.host;
        OrderSummaryPresenter orderSummaryPresenter = host.activity.presenter;
        OrderSummaryView orderSummaryView = orderSummaryPresenter.viewRef.get();
        if (orderSummaryView != null) {
            ZTab zTab = orderSummaryPresenter.tab;
            // Only a positive restaurant id opens the menu. With an id of 0 or less, or no
            // restaurant, the tap is only tracked.
            if (zTab != null && zTab.getRestaurant() != null && orderSummaryPresenter.tab.getRestaurant().getId() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("res_id", orderSummaryPresenter.tab.getRestaurant().getId());
                bundle.putString("preferred_mode", "delivery");
                bundle.putInt("REQUEST_CODE", 1901);
                // The comparison ignores case, so "TAKEAWAY" also sets is_pickup. For any other
                // mode the key is absent and only preferred_mode "delivery" applies.
                if ("takeaway".equalsIgnoreCase(orderSummaryPresenter.tab.getDeliveryMode())) {
                    bundle.putBoolean("is_pickup", true);
                }
                orderSummaryView.openRestaurantMenu(bundle, orderSummaryPresenter.tab.getRestaurant().getId());
            }
        }
        OrderSummaryActivity orderSummaryActivity = host.activity;
        orderSummaryActivity.trackTap(orderSummaryActivity.orderId, orderSummaryActivity.resId, "restaurant_name");
    }

    public RestaurantNameClickListener(OrderSummaryAdapter adapter) {
        this.adapter = adapter;
    }
}
