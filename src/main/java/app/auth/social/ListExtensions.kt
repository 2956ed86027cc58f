package app.auth.social

import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider

/** The element at [index], or null when the list is null or the index is outside it. */
fun <T> List<T>?.getSafely(index: Int): T? = this?.getOrNull(index)

/** A tap on [data]: tracked when it carries tracking data, ignored otherwise. */
fun TrackingHandler.trackPayload(data: Any?) {
    (data as? TrackingProvider)?.let { trackPayload(it, null, null, null) }
}
