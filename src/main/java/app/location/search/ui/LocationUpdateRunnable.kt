package app.location.search.ui

import android.location.Location
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Hands a fresh device location to the presenter as the current location. */
class LocationUpdateRunnable(val fragment: LocationSearchFragment, val location: Location) : Runnable {
    override fun run() {
        fragment.presenter?.get()?.setCurrentLocation(location)
    }
}
