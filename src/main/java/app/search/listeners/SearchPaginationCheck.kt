/*
 * Reports pagination on the search list as finished once the view model says there are no more
 * pages.
 */
package app.search.listeners

import app.home.bookmark.ViewHolderFactory
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Pagination check implementation for SearchV14Fragment
 */
class SearchPaginationCheck(private val searchFragment: SearchV14Fragment) : ViewHolderFactory() {
    override fun isPaginationDone(): Boolean {
        return !searchFragment.viewModel.hasMore
    }
}
