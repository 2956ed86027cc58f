/*
 * Sends analytics events for the instructions screen. There is a general event with up to eight
 * string variables, built through the event builder, and a named event for a crystal-only popup
 * tap that fills the first four.
 */
package app.instructions.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

object InstructionsTracker {

    /**
     * Each omitted argument defaults to an empty string, while explicit nulls pass through
     * unchanged. Variables 7 and 8 are set by index through setVar instead of properties.
     */
    fun trackEvent (
        eventName: String? = "",
        var1: String? = "",
        var2: String? = "",
        var3: String? = "",
        var4: String? = "",
        var5: String? = "",
        var6: String? = "",
        var7: String? = "",
        var8: String? = ""
    ) {
        AnalyticsTracker.track(
            AnalyticsEvent.builder().also {
                it.eventName = eventName
                it.var1 = var1
                it.var2 = var2
                it.var3 = var3
                it.var4 = var4
                it.var5 = var5
                it.var6 = var6
                it.setVar(7, var7)
                it.setVar(8, var8)
            }.build(),
            ""
        )
    }

    fun trackCrystalOnlyPopupTapped(
        var1: String?,
        var2: String?,
        var3: String?,
        var4: String?
    ) {
        trackEvent(
            eventName = "O2CrystalOnlyAvailableOnOPPopupTapped",
            var1 = var1,
            var2 = var2,
            var3 = var3,
            var4 = var4
        )
    }
}
