/*
 * Click listener for a promo header view holder that forwards the header button's click action and
 * then records the button for analytics. Kinds 0 and 1 behave the same, and any other kind throws
 * a NullPointerException. The holder and the data wrapper come from the constructor, while the
 * listener is looked up on the holder at click time.
 */
package unnamed;

import android.view.View;

import app.auth.social.ListUtils;
import app.menu.filter.PromoHeaderViewHolder;
import app.tracking.analytics.AnalyticsTracker;
import com.library.zomato.ordering.data.PromoHeaderData;
import com.library.zomato.ordering.data.PromoHeaderDataWrapper;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class PromoHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The PromoHeaderDataWrapper this header shows; when it is null, both the forwarded action and
     * the tracked button are null.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonData buttonData;
        ActionItemData clickAction;
        ButtonData buttonData2;
        int i = this.kind;
        ButtonData buttonData3 = null;
        ActionItemData clicAction = null;
        if (i == 0) {
            PromoHeaderViewHolder promoHeaderViewHolder = (PromoHeaderViewHolder) this.target;
            PromoHeaderDataWrapper promoHeaderDataWrapper = (PromoHeaderDataWrapper) this.payload;
            PromoHeaderViewHolder.PromoHeaderListener promoHeaderListener = promoHeaderViewHolder.getListener();
            // Without a listener the action is not forwarded, but tracking below still runs.
            if (promoHeaderListener != null) {
                if (promoHeaderDataWrapper != null) {
                    PromoHeaderData promoHeaderData = promoHeaderDataWrapper.getPromoHeaderData();
                    if (promoHeaderData != null && (buttonData2 = promoHeaderData.getButton()) != null) {
                        // The action stays null unless the wrapper, its header data and its button
                        // are all present; a null action is still passed to onActionClicked.
                        clicAction = buttonData2.getClickAction();
                    }
                }
                promoHeaderListener.onActionClicked(clicAction);
            }
            // The button is looked up again for tracking, so it is tracked even when no listener
            // exists; buttonData3 starts as null, so trackPayload may receive null.
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            if (promoHeaderDataWrapper != null) {
                PromoHeaderData promoHeaderData2 = promoHeaderDataWrapper.getPromoHeaderData();
                if (promoHeaderData2 != null) {
                    buttonData3 = promoHeaderData2.getButton();
                }
            }
            ListUtils.trackPayload(analyticsTracker, buttonData3);
        } else if (i == 1) {
            PromoHeaderViewHolder promoHeaderViewHolder2 = (PromoHeaderViewHolder) this.target;
            PromoHeaderDataWrapper promoHeaderDataWrapper2 = (PromoHeaderDataWrapper) this.payload;
            PromoHeaderViewHolder.PromoHeaderListener promoHeaderListener2 = promoHeaderViewHolder2.getListener();
            if (promoHeaderListener2 != null) {
                // Same lookup as kind 0, written with a ternary instead of nested ifs.
                PromoHeaderData promoHeaderData3 = promoHeaderDataWrapper2 != null ? promoHeaderDataWrapper2.getPromoHeaderData() : null;
                if (promoHeaderData3 == null || (buttonData = promoHeaderData3.getButton()) == null) {
                    clickAction = null;
                } else {
                    clickAction = buttonData.getClickAction();
                }
                promoHeaderListener2.onActionClicked(clickAction);
            }
            AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
            if (promoHeaderDataWrapper2 != null) {
                PromoHeaderData promoHeaderData4 = promoHeaderDataWrapper2.getPromoHeaderData();
                if (promoHeaderData4 != null) {
                    buttonData3 = promoHeaderData4.getButton();
                }
            }
            ListUtils.trackPayload(analyticsTracker2, buttonData3);
        } else {
            throw null;
        }
    }

    public PromoHeaderClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
