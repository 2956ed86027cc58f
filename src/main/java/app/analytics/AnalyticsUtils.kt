package app.analytics

/** Shortcuts that send one event through [AnalyticsTracker]. */
object AnalyticsUtils {

    /** An event with a name and one detail (var1). */
    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, detail: String? = null) {
        AnalyticsTracker.track(AnalyticsEvent.builder().setEventName(eventName).setVar1(detail ?: "").build(), "")
    }

    /** An event with a name and up to eight values (var1...var8; null values are left empty). */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String, var1: String? = null, var2: String? = null, var3: String? = null, var4: String? = null,
        var5: String? = null, var6: String? = null, var7: String? = null, var8: String? = null
    ) {
        val builder = AnalyticsEvent.builder().setEventName(eventName)
        builder.setVar1(var1 ?: "")
        builder.setVar2(var2 ?: "")
        builder.setVar3(var3 ?: "")
        builder.var4 = var4 ?: ""
        builder.var5 = var5 ?: ""
        builder.setVar6(var6 ?: "")
        builder.setVar(7, var7 ?: "")
        builder.setVar(8, var8 ?: "")
        AnalyticsTracker.track(builder.build(), "")
    }
}
