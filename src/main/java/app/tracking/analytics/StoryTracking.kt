package app.tracking.analytics

import app.core.ui.atoms.tracking.TrackingProvider

/** One impression of a story page; a page that carries no tracking is not tracked. */
fun AnalyticsTracker.trackStoryImpression(data: TrackingProvider?) {
    data?.let { trackEvent(it, "impression", emptyMap()) }
}

/** A tap on a story page's bottom button. */
fun AnalyticsTracker.Companion.trackBottomContainerClick(data: TrackingProvider?) {
    data?.let { instance.trackEvent(it, "tap", emptyMap()) }
}
