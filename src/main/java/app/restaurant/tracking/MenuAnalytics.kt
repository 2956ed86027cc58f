package app.restaurant.tracking

import app.analytics.AnalyticsEventData

/** Events of the restaurant's menu screens. */
object MenuAnalytics {

    /** A tap on the menu screen's call button of restaurant [resId], from the screen [source]. */
    @JvmStatic
    fun track(resId: String, source: String) {
        val builder = AnalyticsEventData.builder()
        builder.eventName = "restauarant_called"
        builder.var1 = resId
        builder.source = source
        builder.send()
    }
}
