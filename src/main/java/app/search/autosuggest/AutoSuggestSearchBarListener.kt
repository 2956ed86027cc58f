/*
 * Forwards search bar events from AutoSuggestionTabsFragment to every listener the fragment holds.
 */
package app.search.autosuggest

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar
import app.actions.api.OrderUtils

/**
 * Search bar listener for AutoSuggestionTabsFragment.
 */
class AutoSuggestSearchBarListener(private val fragment: AutoSuggestionTabsFragment) : VSearchBar.OnSearchTextChangeListener {

    override fun onMicClicked() {
        fragment.activity?.onBackPressed()
    }

    override fun onClearClicked() {

    }

    override fun onSearchQuery(query: String) {
        // A one-character query notifies listeners only if OrderUtils.hasSpecialCharacters accepts
        // it, while a query such as "ab" always does.
        if (query.length > 1 || OrderUtils.hasSpecialCharacters(query)) {
            fragment.listeners.forEach {
                it.onErrorShown(query)
            }
        }
    }

    override fun onSearchCancelled() {
        // The text is read from the search bar in the fragment's view, so once the view is gone
        // the listeners receive null.
        val autoSuggestTabsLayoutBinding = fragment.view?.findViewById<VSearchBar>(R.id.search_edit_text)
        val query = autoSuggestTabsLayoutBinding?.text
        fragment.listeners.forEach {
            it.onTextChanged(query)
        }
    }

    /**
     * The cleared string is passed on as a selected suggestion.
     */
    override fun onQueryCleared(str: String) {
        fragment.listeners.forEach {
            it.onSuggestionSelected(str)
        }
    }
}
