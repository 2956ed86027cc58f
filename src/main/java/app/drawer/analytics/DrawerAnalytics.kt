/*
 * Sends the side-menu feature-tap event to AnalyticsTracker. trackFeatureTapped passes its three
 * strings on as var1 to var3 of an AnalyticsEvent built in sendTrackEvent, and var4 to var6
 * default to empty strings.
 */
package app.drawer.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

object DrawerAnalytics {

    fun trackFeatureTapped(option: String, tabSelected: String, sunTabSelected: String) {
        sendTrackEvent("SideMenuFeaturesTapped", option, tabSelected, sunTabSelected)
    }

    /**
     *  General Util to create Tracking Calls
     * */
    private fun sendTrackEvent(
        eventName: String,
        option: String = "",
        tabSelected: String = "",
        sunTabSelected: String = "",
        var4: String? = "",
        var5: String? = "",
        var6: String? = ""
    ) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = option
        builder.var2 = tabSelected
        builder.var3 = sunTabSelected
        builder.var4 = var4
        builder.var5 = var5
        builder.var6 = var6
        // Every call passes an empty string as the second argument to trackEvent.
        AnalyticsTracker.trackEvent(builder.build(), "")
    }
}
