package app.commons.analytics.core.tracker

import app.analytics.AnalyticsEvent
import app.commons.base.events.TrackingEvent

/**
 * Logs an app event through the app's analytics: its name, and its parameters as the event's
 * numbered variables in the order they were put.
 */
object AppEventLogger {
    @JvmStatic
    fun log(event: TrackingEvent) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = event.eventName ?: return
        event.params.entries.forEachIndexed { i, e ->
            when (i) {
                0 -> builder.var1 = e.value.toString()
                1 -> builder.var2 = e.value.toString()
                2 -> builder.var3 = e.value.toString()
                3 -> builder.var4 = e.value.toString()
                4 -> builder.var5 = e.value.toString()
                5 -> builder.var6 = e.value.toString()
                else -> builder.setVar(i + 1, e.value.toString())
            }
        }
        builder.send()
    }
}
