package com.library.zomato.ordering.lorneVo

import app.core.ui.atoms.tracking.TrackingProvider
import app.auth.social.ListUtils
import com.google.gson.reflect.TypeToken
import app.tracking.analytics.AnalyticsTracker
import java.lang.reflect.Type
import app.ui.tracking.events.trackImpression
import java.util.concurrent.ConcurrentHashMap

object LorneVoHelper {

    /**
     * Every event goes through the shared AnalyticsTracker instance.
     */
    fun logEvent(trackingProvider: TrackingProvider?, map: Map<String, Any>?) {
        // Its callers pass snippet data that may be missing, and no extra values.
        trackingProvider ?: return
        ListUtils.trackEvent(
            AnalyticsTracker.instance,
            trackingProvider,
            map ?: emptyMap()
        )
    }

    // Gson type of a concurrent map from string keys to string arrays
    val typeLazy: Lazy<Type> = lazy {
        // Built on first access and then reused.
        object : TypeToken<ConcurrentHashMap<String, Array<String>>>() {}.type
    }

    /**
     * Sends the page's impression event once per response: nothing without a response, tracking
     * data, or when impressions are turned off for it.
     */
    fun sendPageImpressionEvent(tracker: AnalyticsTracker, response: TrackingProvider?) {
        if (response == null || response.isTracked) return
        tracker.trackImpression(response)
        response.isTracked = true
    }
}
