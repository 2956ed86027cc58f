package app.auth.social

import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider

/**
 * A tracked item dismissed by the user (for example the floating video's close button): sent as
 * a "dismiss" event with [extras]. Nothing is sent without tracking data.
 */
fun TrackingHandler.trackDismissEvent(provider: TrackingProvider?, extras: Map<String, Any?>) {
    if (provider == null || provider.trackingDataList.isNullOrEmpty()) return
    trackEvent(provider, "dismiss", extras)
}
