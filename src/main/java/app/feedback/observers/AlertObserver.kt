/*
 * Shows a review popup for each non-null AlertData while the activity is alive, and submits the
 * feedback straight away when the value is null. A non-null alert whose activity is gone or
 * finishing shows nothing and does not submit.
 */
package app.feedback.observers

import f.a.a.a.d.reviewpopup.ReviewPopupHelper
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.AlertData
import androidx.lifecycle.Observer

// Observer to show an alert when it gets some new value.
class AlertObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(alertData: T) {
        val alert = alertData as AlertData?
        val alertDismiss = {
            fragment.submit(fragment.generateAnalyticsCallback,
                    fragment.generateExceptionCallback)
        }
        if (alert != null) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The secondary and primary buttons both submit; item clicks are routed to
                // fragment.actionCallback.
                ReviewPopupHelper.showReviewPopup(
                        activity = activity,
                        alertData = alert,
                        onItemClick = fragment::actionCallback,
                        onSecondary = alertDismiss,
                        onPrimary = {
                            fragment.submit(fragment.generateAnalyticsCallback,
                                    fragment.generateExceptionCallback)
                        })
            }
        } else {
            // With no alert to show, submission goes ahead directly.
            alertDismiss.invoke()
        }
    }
}
