package app.analytics.core

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/** Entry point for tracking rows: jevent rows and rows of any other named table. */
object Analytics {
    /** Queues a structured jevent row. */
    @JvmStatic
    fun trackJEvent(event: AnalyticsEvent, tableName: String?) {
        AnalyticsTracker.track(event, tableName)
    }

    /** Queues a row of [tableName] holding the raw map (values as strings). */
    @JvmStatic
    fun trackTableEvent(tableName: String?, data: Map<String, Any?>) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = tableName ?: ""
        data.forEach { (k, v) -> if (v != null) builder.params[k] = v.toString() }
        AnalyticsTracker.track(builder.build(), tableName)
    }
}
