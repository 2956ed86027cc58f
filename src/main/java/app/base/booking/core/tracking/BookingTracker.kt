package app.base.booking.core.tracking

import app.tracking.Tracker

/** Tracking of the table booking pages. */
object BookingTracker {
    /** A booking page event: [pageName] and what was done there ([action]). */
    @JvmStatic
    fun track(pageName: String?, action: String?) {
        Tracker.trackActionEvent("table_booking", pageName, action, null, null)
    }
}
