/*
 * A single update entry point; showProgressUI is true when omitted.
 */
package app.location

import com.library.zomato.ordering.location.model.ZomatoLocation

interface LocationUpdater {
    fun updateLocation(zomatoLocation: ZomatoLocation, showProgressUI: Boolean = true)
}
