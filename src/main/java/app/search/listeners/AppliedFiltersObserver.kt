/*
 * Pushes each applied-filter count emitted by an observed value onto the fragment's search bar,
 * after casting the generic value to a nullable Int.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * Observer for applied filters count on the search bar
 */
class AppliedFiltersObserver<T>(private val searchFragment: SearchV14Fragment) : Observer<T> {
    /**
     * requireView throws if the fragment has no view, so emissions must arrive only while its view
     * exists.
     */
    override fun onChanged(count: T) {
        val appliedCount = count as Int?
        searchFragment.requireView().findViewById<VSearchBar>(R.id.searchBar).setAppliedFiltersCount(appliedCount)
    }
}
