package app.main.core.logging

import app.analytics.AnalyticsEvent
import app.analytics.core.Analytics

/** Queues a structured analytics (jevent) row. */
object EventLogger {
    @JvmStatic
    fun log(event: AnalyticsEvent, tableName: String?) {
        Analytics.trackJEvent(event, tableName)
    }
}
