/*
 * Copies text from a refund timeline row's footer to the clipboard. On click it resolves the
 * TimelineDataType2 at the holder's current position. It follows footer, then footer container,
 * then right icon, then click action. When that action's data is CopyToClipboardData, it copies
 * the data's text through ActivityUtils and shows the copied_to_clipboard message. The right
 * icon's click tracking then runs whether or not a copy took place.
 */
package app.ordersummary.adapter;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2;
import com.library.zomato.ordering.home.data.CopyToClipboardData;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2;

import app.refund.RefundTimelineViewHolder;
import app.resources3.ResourceUtils;
import app.uikit.tracking.UiKitTracking;
import app.utils.ActivityUtils;

public final class CopyToClipboardClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;
    public final RefundTimelineViewHolder holder;

    @Override
    public final void onClick(View view) {
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        RefundTimelineViewHolder refundTimelineViewHolder = this.holder;
        int adapterPosition = refundTimelineViewHolder.getAdapterPosition();
        // The bounds check rejects a negative position or one past the end of items, and
        // instanceof also rejects null items. Either way the click is ignored.
        if (adapterPosition >= 0 && adapterPosition < orderSummaryAdapter.items.size() && (orderSummaryAdapter.items.get(adapterPosition) instanceof TimelineDataType2)) {
            FooterType2 footer = ((TimelineDataType2) orderSummaryAdapter.items.get(adapterPosition)).getFooter();
            if (orderSummaryAdapter.host != null && footer != null && footer.getFooterContainer() != null && footer.getFooterContainer().getRightIcon() != null) {
                IconData rightIcon = footer.getFooterContainer().getRightIcon();
                OrderSummaryActivity.AdapterHost host = (OrderSummaryActivity.AdapterHost) orderSummaryAdapter.host;
                if (rightIcon != null && rightIcon.getClickAction() != null
                        && rightIcon.getClickAction().getActionData() != null
                        && rightIcon.getClickAction().getActionData() instanceof CopyToClipboardData) {
                    CopyToClipboardData actionData = (CopyToClipboardData) rightIcon.getClickAction().getActionData();
                    // The copy is skipped when ActivityUtils reports the host activity as invalid,
                    // but the tracking below still runs.
                    if (!ActivityUtils.isActivityInvalid(host.activity)) {
                        ActivityUtils.copyToClipboard(host.activity, actionData.getText(), ResourceUtils.getString(R.string.copied_to_clipboard));
                    }
                }
                // Tracking fires for any right icon, including one whose action is not a clipboard
                // copy, unless the icon opts out through disableClickTracking.
                if (!rightIcon.disableClickTracking() && UiKitTracking.getTracker() != null) {
                    UiKitTracking.getTracker().trackClick(rightIcon, null, null, null);
                }
            }
        }
    }

    public CopyToClipboardClickListener(OrderSummaryAdapter adapter, RefundTimelineViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
