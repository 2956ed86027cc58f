/*
 * Handles taps on the action button of a restaurant header row in the order summary list. On each
 * click it re-reads the header's current adapter position and looks up the
 * OrderSummaryRestHeaderData at that position. It then records a click-tracking event for the
 * item's button data. It also hands the button's click action to the activity host, together with
 * a ButtonLoaderCallback built from the button and its progress view, so the host can drive that
 * button's loading state while the action runs.
 */
package app.ordersummary.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import app.clickaction.ButtonLoaderCallback;
import app.refund.RestaurantHeaderViewHolder;
import app.uikit.tracking.UiKitTracking;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;
    public final RestaurantHeaderViewHolder headerHolder;
    public final ZButton buttonView;
    public final ZProgressView loaderView;

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.headerHolder;
        ZButton buttonView = this.buttonView;
        ZProgressView loaderView = this.loaderView;
        // The position is read at click time, not at bind time, so rows inserted or removed since
        // binding don't point the click at the wrong item. A negative position, or one at or past
        // the end of items, makes the click do nothing.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < orderSummaryAdapter.items.size() && orderSummaryAdapter.items.get(adapterPosition) != null
                && orderSummaryAdapter.items.get(adapterPosition) instanceof OrderSummaryRestHeaderData) {
            OrderSummaryRestHeaderData data = (OrderSummaryRestHeaderData) orderSummaryAdapter.items.get(viewHolder.getAdapterPosition());
            // Tracking runs whether or not a host or click action exists, unless the button data
            // opts out through disableClickTracking or no tracker is installed.
            if (data.getButtonData() != null && !data.getButtonData().disableClickTracking()
                    && UiKitTracking.getTracker() != null) {
                UiKitTracking.getTracker().trackClick(data.getButtonData(), null, null, null);
            }
            if (orderSummaryAdapter.host != null && data.getButtonData() != null && data.getButtonData().getClickAction() != null) {
                ActionItemData clickAction = data.getButtonData().getClickAction();
                OrderSummaryAdapter.OrderSummaryHost host = orderSummaryAdapter.host;
                // The host must be an OrderSummaryActivity.AdapterHost, because the call below
                // casts to it.
                ButtonLoaderCallback callback = new ButtonLoaderCallback(buttonView, loaderView);
                ((OrderSummaryActivity.AdapterHost) host).handleClickAction(clickAction, callback);
            }
        }
    }

    public ActionButtonClickListener(OrderSummaryAdapter adapter, RestaurantHeaderViewHolder headerHolder, ZButton buttonView, ZProgressView loaderView) {
        this.adapter = adapter;
        this.headerHolder = headerHolder;
        this.buttonView = buttonView;
        this.loaderView = loaderView;
    }
}
