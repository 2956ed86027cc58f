package app.client.main.review

import app.analytics.core.tracking.events.TrackingEvent

/** Events of the review flow: each starts in the "review" category and names its action. */
object ReviewAnalyticsFactory {
    @JvmStatic
    fun builder(): TrackingEvent.Builder = TrackingEvent.builder().apply { category = "review" }
}
