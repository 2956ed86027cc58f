package app.tracking.events

import app.core.ui.atoms.tracking.TrackingProvider
import app.tracking.analytics.AnalyticsTracker

/** Tracks one impression of [data]; data that carries no tracking is not tracked. */
fun AnalyticsTracker.Companion.trackImpression(data: TrackingProvider?) {
    data?.let { instance.trackEvent(it, "impression", emptyMap()) }
}
