package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * Search requests of ConfirmLocationFragment: kind 1 (the user asked to change the location) opens
 * the search, kind 0 (the screen sends the user back to search) opens it for a result.
 */
class SearchEventObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) :
    Observer<LocationSearchActivityStarterConfig?> {
    override fun onChanged(value: LocationSearchActivityStarterConfig?) {
        val config = value ?: return
        val host = fragment.hostRef?.get() ?: return
        if (kind == 1) {
            host.startLocationSearch(config)
        } else {
            host.startLocationSearchForResult(config)
        }
    }
}
