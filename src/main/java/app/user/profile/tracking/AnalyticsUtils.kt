/*
 * Maps each call onto one AnalyticsEventData builder and sends it at once.
 */
package app.user.profile.tracking

import app.analytics.AnalyticsEventData

/** Profile screens' events: a name and up to six values. */
object AnalyticsUtils {
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, var5: String?, var6: String?) {
        val builder = AnalyticsEventData.builder()
        builder.eventName = eventName
        // Null values become empty strings, so every slot is filled before send.
        builder.var1 = var1 ?: ""
        builder.var2 = var2 ?: ""
        builder.var3 = var3 ?: ""
        builder.var4 = var4 ?: ""
        builder.var5 = var5 ?: ""
        builder.var6 = var6 ?: ""
        builder.send()
    }
}
