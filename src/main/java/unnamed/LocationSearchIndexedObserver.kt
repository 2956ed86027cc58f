package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * The search screen's signal events (no payload). [index] 0: the current location was asked
 * for, so the fragment starts the device location fetch; 1: the search asks to close, which the
 * host's search callbacks handle like the close button.
 */
class LocationSearchIndexedObserver(val index: Int, val fragment: LocationSearchFragment) : Observer<Void?> {
    override fun onChanged(t: Void?) {
        when (index) {
            0 -> fragment.startLocationFetch()
            1 -> fragment.searchHost?.get()?.getSearchViewModel2()?.onBackPressRequested()
        }
    }
}
