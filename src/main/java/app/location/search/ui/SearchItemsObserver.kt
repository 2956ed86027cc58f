package app.location.search.ui

import androidx.lifecycle.Observer
import app.location.model.LocationMapFooter
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The search's location state (the selected place's footer) is shown by the host. */
class SearchItemsObserver(val fragment: LocationSearchFragment) : Observer<LocationMapFooter?> {
    override fun onChanged(t: LocationMapFooter?) {
        val state = t ?: return
        fragment.searchHost?.get()?.showLocationState(state)
    }
}
