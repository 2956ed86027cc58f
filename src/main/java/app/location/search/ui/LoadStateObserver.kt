package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.commons.network.LoadState

/**
 * Each load of the search screen (typed by the int) reports its state; the presenter turns it into
 * the loading and error events the screen shows.
 */
class LoadStateObserver(val fragment: LocationSearchFragment) : Observer<Pair<Int, LoadState>?> {
    override fun onChanged(t: Pair<Int, LoadState>?) {
        val pair = t ?: return
        fragment.presenter?.get()?.onLoadStateChanged(pair.second, pair.first)
    }
}
