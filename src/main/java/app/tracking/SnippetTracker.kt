package app.tracking

import app.bridge.TrackingHandler
import app.tracking.analytics.AnalyticsTracker

/**
 * The tracking sink snippet taps and impressions go to: every call is handed to the app's
 * analytics tracker.
 */
object SnippetTracker : TrackingHandler by AnalyticsTracker()
