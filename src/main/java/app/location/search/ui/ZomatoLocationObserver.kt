package app.location.search.ui

import androidx.lifecycle.Observer
import app.location.LocationCacheManager
import app.locationsearch.ui.LocationSearchViewModel2
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * A location picked in a search that changes the location app-wide: it becomes the app's
 * location (as the search's picked addresses do), then goes to the host's search callbacks.
 */
class ZomatoLocationObserver(val fragment: LocationSearchFragment) : Observer<ZomatoLocation?> {
    override fun onChanged(t: ZomatoLocation?) {
        val callbacks = fragment.searchHost?.get()?.getSearchViewModel2()
        if (t != null) {
            LocationCacheManager.getInstance().setLocation(t, q8.b0.a.nullToEmpty((callbacks as? LocationSearchViewModel2)?.starterConfig?.source?.source))
        }
        callbacks?.onZomatoLocationUpdated(t)
    }
}
