package app.location.search.ui

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * Text typed in the search bar goes to the presenter (which debounces it); clearing the text
 * clears the search.
 */
class SearchTextChangeListener(val fragment: LocationSearchFragment) : VSearchBar.OnSearchTextChangeListener {
    override fun onSearchQuery(query: String) {
        fragment.presenter?.get()?.onSearchTextChanged(query)
    }

    override fun onSearchCancelled() {
        fragment.presenter?.get()?.clearSearch()
    }

    override fun onQueryCleared(query: String) {
        fragment.presenter?.get()?.onSearchTextChanged("")
    }

    override fun onMicClicked() {
    }

    override fun onClearClicked() {
        fragment.presenter?.get()?.clearSearch()
    }
}
