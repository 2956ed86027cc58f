package app.analytics

import app.tracking.Tracker

/** The app's analytics entry: its [tracker]. */
object AppAnalytics {
    @JvmStatic
    val tracker: Tracker
        get() = Tracker
}
