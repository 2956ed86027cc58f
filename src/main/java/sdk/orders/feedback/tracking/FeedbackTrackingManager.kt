package sdk.orders.feedback.tracking

import app.analytics.AnalyticsTracker

/** Analytics of the order feedback page. */
object FeedbackTrackingManager {

    /**
     * One action on the feedback page ([actionType], e.g. "submit_tapped") from [source], with the
     * restaurant and tab of the order and the action's value (the rating, or an item's position).
     */
    @JvmStatic
    fun trackFeedbackAction(resId: Int?, tabId: String?, value: Int?, actionType: String, source: String) {
        AnalyticsTracker.trackEvent(
            "feedback_page_action",
            resId?.toString(),
            tabId,
            value?.toString(),
            "$actionType|$source"
        )
    }
}
