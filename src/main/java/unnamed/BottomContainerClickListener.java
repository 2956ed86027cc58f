/*
 * Click handler for a cart bottom container that first records a tap event with the analytics
 * tracker and then forwards the action item to the view holder's listener. The type chooses which
 * data is tracked and which listener callback runs, and each click tracks before it delegates.
 */
package unnamed;

import android.view.View;

import app.ui.tracking.events.TrackingEventsKt;
import app.cart.billitem.CartOnTimeOrFreeViewHolder;
import app.tracking.analytics.AnalyticsTracker;
import com.library.zomato.ordering.data.OnTimeOrFree;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class BottomContainerClickListener implements View.OnClickListener {
    // 0 handles the right button, 1 the whole bottom container.
    public final int type;
    public final Object actionItemData;
    public final Object bottomContainer;
    public final Object viewHolder;

    public BottomContainerClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.actionItemData = obj;
        this.bottomContainer = obj2;
        this.viewHolder = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // The container itself is tracked here, whereas type 0 tracks only the container's
                // right button.
                TrackingEventsKt.trackEvent(AnalyticsTracker.instance, (OnTimeOrFree.BottomContainer) this.bottomContainer, "tap");
                ((CartOnTimeOrFreeViewHolder) this.viewHolder).listener.onBottomContainerClicked((ActionItemData) this.actionItemData);
                return;
            }
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        TrackingEventsKt.trackEvent(AnalyticsTracker.instance, ((OnTimeOrFree.BottomContainer) this.bottomContainer).getRightButton(), "tap");
        ((CartOnTimeOrFreeViewHolder) this.viewHolder).listener.onBottomRightButtonClicked((ActionItemData) this.actionItemData);
    }
}
