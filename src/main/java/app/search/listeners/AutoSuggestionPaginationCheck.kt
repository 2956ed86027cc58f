package app.search.listeners

import app.home.bookmark.ViewHolderFactory
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment

/**
 * Pagination check implementation for AutoSuggestionV14Fragment
 */
class AutoSuggestionPaginationCheck(
    private val autoSuggestionFragment: AutoSuggestionV14Fragment
) : ViewHolderFactory() {
    override fun isPaginationDone(): Boolean {
        // Pagination is done when searchFilter.hasMore is false.
        return autoSuggestionFragment.viewModel?.hasMore?.not() ?: false
    }
}
