package app.payment.analytics

import app.analytics.AnalyticsUtils

/**
 * Payment kit events sent to the app's analytics.
 */
object PaymentsAnalytics {
    @JvmStatic
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null) {
        AnalyticsUtils.trackEvent(eventName, var1, var2, var3)
    }
}
