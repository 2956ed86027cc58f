package app.uikit.tracking

import app.core.ui.atoms.tracking.TrackingProvider

/**
 * The UI kit's click tracker slot. Rows report taps on server-driven buttons and icons to the
 * tracker the app sets here; with none set, taps are not tracked.
 */
object UiKitTracking {

    interface Tracker {
        fun trackClick(data: TrackingProvider?, source: String?, extras: Map<String, Any?>?, position: Int?)
    }

    @JvmStatic
    var tracker: Tracker? = null
}
