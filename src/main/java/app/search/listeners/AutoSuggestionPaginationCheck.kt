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
        // Mirrors searchFilter.hasMore directly; with no search filter the result is false.
        return autoSuggestionFragment.viewModel?.hasMore ?: false
    }
}
