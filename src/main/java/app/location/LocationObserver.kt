/*
 * Callbacks for raw device location fixes, or an error message that may be null.
 */
package app.location

import android.location.Location

interface LocationObserver {
    fun onLocationUpdated(location: Location)
    fun onLocationError(errorMsg: String?)
}
