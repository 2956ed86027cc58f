/*
 * Observer that passes the location-from-coordinates response, null included, to the host's view
 * model. It makes no isAdded check, so it also forwards while the fragment is detached.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse

class LatLngResponseObserver<T>(
    val fragment: LocationSearchFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val locationFromLatLngResponse = t as LocationFromLatLngResponse?

        val host = fragment.searchHost?.get()
        host?.getSearchViewModel2()?.onLatLngResponse(locationFromLatLngResponse)
    }
}
