@file:JvmName("ClickTracking")
package app.ui.analytics

import app.analytics.AnalyticsEvent
import app.tracking.Tracker
import app.ui.tracking.ClickEvent
import org.json.JSONObject

/**
 * Sends a click: the click's event name (else [action]), its page as var1, [action] as the action,
 * and [data] as JSON in var2. A null click is not sent.
 */
fun trackClickEvent(tracker: Tracker, click: ClickEvent?, action: String, data: Map<String, String>?) {
    if (click == null) return
    val b = AnalyticsEvent.builder()
    b.eventName = click.eventName ?: action
    b.var1 = click.pageName.orEmpty()
    b.var2 = JSONObject(data ?: emptyMap<String, String>()).toString()
    b.action = action
    tracker.trackEvent(b.build(), null)
}
