package app.location.search.ui

import app.location.model.LocationMapFooter
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The search's location state (the selected place's footer) is shown by the host. */
class SearchItemsObserver(val fragment: LocationSearchFragment) : q8.r.t<LocationMapFooter?> {
    override fun Jm(t: LocationMapFooter?) {
        val state = t ?: return
        fragment.searchHost?.get()?.showLocationState(state)
    }
}
