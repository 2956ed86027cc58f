package app.location.search.ui

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** A location picked while the current location is known goes to the host's search callbacks. */
class ZomatoLocationObserver(val fragment: LocationSearchFragment) : q8.r.t<ZomatoLocation?> {
    override fun Jm(t: ZomatoLocation?) {
        fragment.searchHost?.get()?.getSearchViewModel2()?.onZomatoLocationUpdated(t)
    }
}
