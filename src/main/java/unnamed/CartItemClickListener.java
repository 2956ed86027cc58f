/*
 * Click handler for a CartItemBottomView whose behaviour is chosen by kind. Kind 1 tracks the
 * right-button click and forwards it to the view's interaction, kind 0 forwards an action-item
 * click, and any other kind throws.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData;

import app.cart.billitem.CartItemBottomView;
import app.tracking.analytics.AnalyticsTracker;
import app.auth.social.ListUtils;

public final class CartItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled.
     */
    public final int kind;
    /**
     * Cast to CartItemBottomView in both branches, so it must be one.
     */
    public final Object target;

    public CartItemClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                CartItemBottomSectionData cartItemBottomSectionData = ((CartItemBottomView) this.target).sectionData;
                // Tracking runs before the interaction check, so the click is recorded even when
                // no interaction is set; a null section passes a null button.
                ListUtils.trackButtonClick(analyticsTracker, cartItemBottomSectionData != null ? cartItemBottomSectionData.getRightButton() : null, null);
                CartItemBottomView.CartItemInteraction interaction = ((CartItemBottomView) this.target).getInteraction();
                if (interaction != null) {
                    interaction.onRightButtonClicked(((CartItemBottomView) this.target).sectionData);
                    return;
                }
                return;
            }
            // throw null raises a NullPointerException for any unsupported kind.
            throw null;
        }
        // Kind 0 records no analytics; it only forwards the section data when an interaction is
        // set.
        CartItemBottomView.CartItemInteraction interaction2 = ((CartItemBottomView) this.target).getInteraction();
        if (interaction2 != null) {
            interaction2.onActionItemClicked(((CartItemBottomView) this.target).sectionData);
        }
    }
}
