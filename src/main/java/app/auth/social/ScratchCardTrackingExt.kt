package app.auth.social

import app.core.ui.atoms.tracking.TrackingProvider
import app.tracking.analytics.AnalyticsTracker

/*
 * Tracking calls of the scratch-card blocker (crystal blocker queue): the intro animation being
 * shown and the card being tapped. Both send the provider's own tracking of the matching type.
 */

/** Sends the impression tracking of the scratch-card blocker whose intro animation is shown. */
fun AnalyticsTracker.Companion.trackIntroShown(blockerData: TrackingProvider?) =
    sendAnalyticsEvent(blockerData, "impression")

/** Sends the tap tracking of the scratch-card snippet, with [extraData] added. */
fun AnalyticsTracker.Companion.trackCardClick(snippet: TrackingProvider?, extraData: Map<String, Any?>? = null) =
    sendAnalyticsEvent(snippet, "tap", extraData)
