package app.ordering.lib.core.analytics

import app.analytics.AnalyticsEvent

/**
 * The ordering screens' numbered-variable events: the name, then its values in order (var1 ...),
 * and, where the caller gives it, whether the order is a pickup, sent as the last variable.
 */
object AnalyticsTracker {
    fun trackEvent(eventName: String, vararg values: String?, isPickupFlow: Boolean? = null) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        val all = values.toMutableList<String?>().apply { isPickupFlow?.let { add(if (it) "1" else "0") } }
        all.forEachIndexed { i, v ->
            when (i) {
                0 -> builder.var1 = v ?: ""
                1 -> builder.var2 = v ?: ""
                2 -> builder.var3 = v ?: ""
                3 -> builder.var4 = v ?: ""
                4 -> builder.var5 = v ?: ""
                5 -> builder.var6 = v ?: ""
                else -> builder.setVar(i + 1, v)
            }
        }
        builder.send()
    }
}
