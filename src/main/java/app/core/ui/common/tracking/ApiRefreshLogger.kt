package app.core.ui.common.tracking

import app.analytics.AnalyticsUtils

/** Records why the app refreshed its cached API data (one event per refresh, named by source). */
object ApiRefreshLogger {
    @JvmStatic
    fun logRefresh(source: String) {
        AnalyticsUtils.trackEvent("api_refresh", source)
    }
}
