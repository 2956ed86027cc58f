package app.core.ui.kit.tracking

import app.analytics.AnalyticsEvent

/** Events the UI kit sends by hand (not from a snippet's tracking data): a name and up to four values. */
object ManualTrackingData {

    /** Builds one event with [name] and the values in var1..var4 (null values are left empty) and sends it. */
    @JvmStatic
    fun trackEvent(name: String, var1: String?, var2: String?, var3: String?, var4: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = name
        builder.var1 = var1 ?: ""
        builder.var2 = var2 ?: ""
        builder.var3 = var3 ?: ""
        builder.var4 = var4 ?: ""
        builder.send()
    }

    /** A list position as an event value: its index as a plain number ("0", "1", ...). */
    @JvmStatic
    fun formatPosition(position: Int): String = position.toString()
}
