package app.ui.error

import app.analytics.AnalyticsUtils

/** Tracks a page event with one detail (such as the id of what the page shows). */
object PageTracker {
    @JvmStatic
    fun track(eventName: String, detail: String?) {
        AnalyticsUtils.logEvent(eventName, detail)
    }
}
