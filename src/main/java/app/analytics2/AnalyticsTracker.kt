package app.analytics2

/**
 * Receiver of named app events (the host's analytics). The API layer reports
 * e.g. "API_Authentication_failed" through it.
 */
interface AnalyticsTracker {
    fun onEvent(eventName: String)
}
