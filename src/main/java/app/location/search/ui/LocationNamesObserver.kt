package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** The title/subtitle pair of the search goes to the host's search callbacks. */
class LocationNamesObserver(val fragment: LocationSearchFragment) : Observer<Pair<String, String>?> {
    override fun onChanged(t: Pair<String, String>?) {
        val names = t ?: return
        fragment.searchHost?.get()?.getSearchViewModel2()?.onSearchTermsUpdated(names)
    }
}
