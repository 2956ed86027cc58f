/*
 * Sends analytics for tracking providers in several shapes: a named event with params, a batch of
 * tracking data, and variants carrying headers, extras or specials maps. The one default method
 * forwards snippet taps as a "tap" event and does nothing when the data is not a TrackingProvider.
 */
package app.bridge

import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData

interface TrackingHandler {

    fun trackEvent(trackingProvider: TrackingProvider, name: String,
                   params: Map<String, Any?>)

    fun trackBatch(items: List<TrackingData>)

    fun trackHeaders(trackingProvider: TrackingProvider, name: String,
                     headers: Map<String, String?>?, params: Map<String, String?>?,
                     extras: Map<String, String?>?)

    fun trackPayload(trackingProvider: TrackingProvider, params: Map<String, Any?>?,
                     extras: Map<String, Any?>?, headers: Map<String, Any?>?)

    fun trackDetailed(trackingProvider: TrackingProvider, params: Map<String, Any?>?,
                      extras: Map<String, Any?>?, specials: Map<String, Any?>?)

    fun isTrackingEnabled(): Boolean?

    /** Sends a snippet's tap tracking with extra params (for example the tapped position as var4). */
    fun trackSnippetEvent(data: Any?, extras: Map<String, Any?>) {
        (data as? app.core.ui.atoms.tracking.TrackingProvider)?.let { trackEvent(it, "tap", extras) }
    }
}
