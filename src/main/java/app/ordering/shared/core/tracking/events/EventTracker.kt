package app.ordering.shared.core.tracking.events

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * The ordering screens' funnel events: an event name, its values in order (the first six go out as
 * var1..var6; callers pass "" for unused slots) and whether the order is a pickup (sent as the
 * event's action, "pickup" or "delivery").
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(
        eventName: String,
        var1: String?, var2: String?, var3: String?, var4: String?, var5: String?, var6: String?,
        var7: String?, var8: String?, var9: String?, var10: String?, var11: String?, var12: String?,
        var13: String?, var14: String?, var15: String?, var16: String?, var17: String?, var18: String?,
        var19: String?, var20: String?, var21: String?,
        isPickup: Boolean
    ) {
        val b = AnalyticsEvent.builder()
        b.eventName = eventName
        b.var1 = var1.orEmpty()
        b.var2 = var2.orEmpty()
        b.var3 = var3.orEmpty()
        b.var4 = var4.orEmpty()
        b.var5 = var5.orEmpty()
        b.var6 = var6.orEmpty()
        b.action = if (isPickup) "pickup" else "delivery"
        AnalyticsTracker.track(b.build(), null)
    }
}
