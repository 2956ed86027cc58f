/*
 * Observer that hands pin location info, possibly null, to the host's view model. It makes no
 * isAdded check, so it also runs while the fragment is detached.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo

class PinLocationObserver<T>(
    val fragment: LocationSearchFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val pinLocationInfo = t as PinLocationInfo?

        val host = fragment.searchHost?.get()
        host?.getSearchViewModel2()?.onPinLocationUpdated(pinLocationInfo)
    }
}
