package app.tracking.analytics

import app.analytics.AnalyticsEvent

/**
 * Builds an analytics event from a map keyed like the event's JSON: "ename" and "var1".."var6".
 * Missing or null values stay empty.
 */
object AnalyticsEventFactory {
    @JvmStatic
    fun fromMap(map: Map<String, Any?>): AnalyticsEvent {
        val builder = AnalyticsEvent.builder()
        map["ename"]?.let { builder.eventName = it.toString() }
        map["var1"]?.let { builder.var1 = it.toString() }
        map["var2"]?.let { builder.var2 = it.toString() }
        map["var3"]?.let { builder.var3 = it.toString() }
        map["var4"]?.let { builder.var4 = it.toString() }
        map["var5"]?.let { builder.var5 = it.toString() }
        map["var6"]?.let { builder.var6 = it.toString() }
        return builder.build()
    }
}
