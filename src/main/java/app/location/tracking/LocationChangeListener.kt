package app.location.tracking

import android.location.Location

/**
 * Listener of the app-wide location state held by the Application object
 * (`ZomatoApp.locationListener.listeners`). Every member has an empty default, so a listener
 * overrides only the events it reacts to.
 */
interface LocationChangeListener {
    fun onLocationReceived(location: Location) {}
    fun onLocationResolved() {}
    fun onLocationStateChanged() {}
    fun onHomeLoadFailed() {}
    fun onLocationTimedOut() {}
    fun onLocationNotFetched() {}
    fun onLocationFailed(message: String?) {}
    fun onLocationError(message: String?) {}
    fun onLocationUnavailable() {}
    fun onLocationTimeout() {}
    fun onLocationPermissionDenied() {}
    fun onLocationDisabled() {}
    fun onLocationRequestStarted() {}
}
