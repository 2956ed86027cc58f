/*
 * Opens support chat for the order on screen. Each tap first records a generic "support" tap and a
 * restaurant-call-tapped event. That event carries the activity's tab id, order id, restaurant id,
 * order status and delivery status, with source "Order Details". It then asks UnifiedChatHelper to
 * open chat for the order id, with "crystal" as its third argument.
 */
package app.ordersummary.adapter;

import android.view.View;

import com.library.zomato.chat.UnifiedChatHelper;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

import app.crystal.tracking2.CrystalTracker;

public final class SupportClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    @Override
    public final void onClick(View view) {
        OrderSummaryActivity orderSummaryActivity = this.activity;
        orderSummaryActivity.trackTap(orderSummaryActivity.orderId, orderSummaryActivity.resId, "support");
        CrystalTracker.trackRestaurantCallTapped(orderSummaryActivity.tabId, orderSummaryActivity.orderId, orderSummaryActivity.resId, orderSummaryActivity.orderStatus, orderSummaryActivity.deliveryStatus, orderSummaryActivity.trackingSource, "Order Details", "", "");
        UnifiedChatHelper.INSTANCE.openChat(orderSummaryActivity, null, "crystal", orderSummaryActivity.orderId, null);
    }

    public SupportClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }
}
