/*
 * Starts a phone call from the order summary footer row. On click it reads the phone numbers and
 * the call-masking flag from the OrderSummaryCallData at the footer's current position. It stores
 * those values, and the adapter's lastPosition as a string resId, on the activity. It places the
 * call through makeCall only when PermissionUtils reports that call permission is granted.
 * Otherwise nothing more happens here, though the stored fields stay set.
 */
package app.ordersummary.adapter;

import android.view.View;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;

import app.refund.OrderSummaryFooterViewHolder;
import com.zomato.chatsdk.utils.PermissionUtils;

public final class CallClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;
    public final OrderSummaryFooterViewHolder holder;

    public CallClickListener(OrderSummaryAdapter adapter, OrderSummaryFooterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        OrderSummaryFooterViewHolder orderSummaryFooterViewHolder = this.holder;
        if (orderSummaryAdapter.host != null) {
            // The item at the holder's current position must be an OrderSummaryCallData, or this
            // cast throws.
            String phoneNumbers = ((OrderSummaryCallData) orderSummaryAdapter.items.get(orderSummaryFooterViewHolder.getAdapterPosition())).getPhoneNumbers();
            boolean isCallMaskingEnabled = ((OrderSummaryCallData) orderSummaryAdapter.items.get(orderSummaryFooterViewHolder.getAdapterPosition())).isCallMaskingEnabled();
            int lastPosition = orderSummaryAdapter.lastPosition;
            OrderSummaryActivity.AdapterHost host = (OrderSummaryActivity.AdapterHost) orderSummaryAdapter.host;
            OrderSummaryActivity activity = host.activity;
            // The activity fields are assigned before the permission check, so they hold this
            // click's values whether or not the call is placed.
            activity.phoneNumbers = phoneNumbers;
            try {
                activity.resId = Integer.toString(lastPosition);
            } catch (Exception e) {
                host.activity.resId = "-1";
            }
            OrderSummaryActivity callingActivity = host.activity;
            callingActivity.callMaskingEnabled = isCallMaskingEnabled;
            if (PermissionUtils.checkCallPermission(callingActivity)) {
                host.activity.makeCall(phoneNumbers, lastPosition, isCallMaskingEnabled);
            }
        }
    }
}
