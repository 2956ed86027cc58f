package app.ui.utils

import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.tracking.events.trackImpression

/** A tap on a button: its tracking data is sent as a "tap" payload; nothing without tracking data. */
fun TrackingHandler.trackButtonClick(data: Any?) {
    val provider = data as? TrackingProvider ?: return
    trackPayload(provider, null, null, null)
}

/** An error state shown on screen: its tracking data is sent as an "impression"; nothing without tracking data. */
fun TrackingHandler.trackErrorView(data: Any?) {
    trackImpression(data as? TrackingProvider)
}
