package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/** The menu and cart screens' events: the event name, with the page as its first value and any raw data second. */
object MenuCartTracker {

    @JvmStatic
    @JvmOverloads
    fun trackEvent(pageName: String, analyticsEventName: String, rawData: String? = null) {
        val b = AnalyticsEvent.builder()
        b.eventName = analyticsEventName
        b.var1 = pageName
        b.var2 = rawData.orEmpty()
        AnalyticsTracker.track(b.build(), null)
    }
}
