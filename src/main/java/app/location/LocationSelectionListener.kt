package app.location

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Implementers receive every LocationResultListener callback as well as selections.
 */
interface LocationSelectionListener : LocationResultListener {
    fun onLocationSelected(location: ZomatoLocation)

    /** The current location changed without a selection on this screen; nothing by default. */
    fun onLocationUpdated(location: ZomatoLocation) {}
}
