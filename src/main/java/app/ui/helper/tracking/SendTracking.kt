package app.ui.helper.tracking

import app.tracking.analytics.AnalyticsTracker

/** Sends a tapped snippet's tap tracking; a snippet without tracking sends nothing. */
fun AnalyticsTracker.sendTracking(data: Any?) = trackButtonEvent(data, "tap")
