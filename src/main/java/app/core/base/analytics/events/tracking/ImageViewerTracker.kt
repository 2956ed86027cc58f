package app.core.base.analytics.events.tracking

import app.analytics.AnalyticsEventData

/** Logs a tap in an image viewer: which viewer ([category]), on which [page], as [eventName]. */
object ImageViewerTracker {
    fun track(category: String, page: String, eventName: String) {
        val builder = AnalyticsEventData.builder()
        builder.eventName = eventName
        builder.var1 = category
        builder.var2 = page
        builder.send()
    }
}
