/*
 * On a long press of an order details row, copies the order number's value text to the system
 * clipboard as plain text with no label, and shows a short confirmation toast. It returns true
 * only when a host is attached, which tells Android the long press was consumed. With no host it
 * returns false, so the press falls through to other handling.
 */
package app.ordersummary.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;

import app.refund.OrderDetailsViewHolder;
import app.resources3.ResourceUtils;

public final class OrderNumberLongClickListener implements View.OnLongClickListener {
    public final OrderSummaryAdapter adapter;
    public final OrderDetailsViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RecyclerView.ViewHolder orderDetailsViewHolder = this.holder;
        OrderSummaryAdapter.OrderSummaryHost orderSummaryHost = orderSummaryAdapter.host;
        if (orderSummaryHost != null) {
            // The item at the holder's current position must be an OrderSummaryOrderDetailsData
            // with a non-null order number key-value, or this line throws.
            String valueText = ((OrderSummaryOrderDetailsData) orderSummaryAdapter.items.get(orderDetailsViewHolder.getAdapterPosition()))
                    .getOrderNumberKeyValue().getValueText();
            OrderSummaryActivity.AdapterHost host = (OrderSummaryActivity.AdapterHost) orderSummaryAdapter.host;
            ((ClipboardManager) host.activity.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText(null, valueText));
            // The toast uses the application context, not the activity itself.
            Toast.makeText(host.activity.getApplicationContext(), ResourceUtils.getString(R.string.order_number_copied), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public OrderNumberLongClickListener(OrderSummaryAdapter adapter, OrderDetailsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
