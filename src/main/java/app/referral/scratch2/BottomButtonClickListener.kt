/*
 * Handles taps on the bottom button of the detailed scratch card screen. It first records the
 * button's tracking data as a "tap" and then runs the button's click action against the activity.
 */
package app.referral.scratch2

import android.view.View
import app.auth.social.ListUtils
import app.tracking.analytics.AnalyticsTracker
import app.utils.StringUtils
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity

class BottomButtonClickListener(
    val activity: DetailedScratchCardActivity,
    private val bottomData: DetailedScratchCardData.BottomContainerData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is tracked or run when the button or its click action is null. Inside this
        // block, this refers to the click action.
        bottomData.button?.clickAction?.apply {
            ListUtils.trackTrackingData(
                AnalyticsTracker,
                bottomData.button, "tap"
            )
            // The action is skipped while the activity is finishing or destroyed, so it never runs
            // against a closing screen.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                app.utils.AndroidUtils.handleActionItemData(this, activity)
            }
        }
    }
}
