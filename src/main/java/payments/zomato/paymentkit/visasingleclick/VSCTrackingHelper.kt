/*
 * Singleton VSCTracker that forwards each event to ListUtils.trackEvent.
 */
package payments.zomato.paymentkit.visasingleclick

import app.auth.social.ListUtils
import payments.zomato.vsckit.tracking.VSCTracker

object VSCTrackingHelper : VSCTracker {
    override fun trackEvent(
        eventName: String,
        eventLabel: String?,
        eventValue: String?,
        pageKey: String?,
        linkKey: String?,
    ) {
        // All five arguments pass through unchanged and in order, nulls included.
        ListUtils.trackEvent(
            eventName,
            eventLabel,
            eventValue,
            pageKey,
            linkKey,
        )
    }
}
