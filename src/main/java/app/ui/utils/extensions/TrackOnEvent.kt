package app.ui.utils.extensions

import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider

/**
 * Sends one tracking event of [trackingType] for [data] when it carries tracking data; anything
 * else is not tracked.
 */
fun TrackingHandler.trackOnEvent(data: Any?, trackingType: String, extraData: Map<String, Any?> = emptyMap()) {
    val provider = data as? TrackingProvider ?: return
    trackEvent(provider, trackingType, extraData)
}
