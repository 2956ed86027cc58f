package app.location.search.ui

import android.location.Location
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * The device location has been found: with a pin page model the host opens the confirm-location
 * page for it, and the location itself goes to the host's search callbacks.
 */
class InitModelAndLocationObserver(val fragment: LocationSearchFragment) :
    Observer<Pair<ConfirmLocationFragment.InitModel?, Location>?> {
    override fun onChanged(t: Pair<ConfirmLocationFragment.InitModel?, Location>?) {
        val pair = t ?: return
        val host = fragment.searchHost?.get() ?: return
        pair.first?.let { host.showConfirmLocation(it) }
        host.getSearchViewModel2()?.onLocationFetched(pair.second, true)
    }
}
