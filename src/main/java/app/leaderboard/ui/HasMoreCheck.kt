package app.leaderboard.ui

import app.home.bookmark.ViewHolderFactory
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment

/**
 * Predicate used to determine if more data can be loaded for pagination.
 *
 * This class checks the current state of the leaderboard view model to decide
 * whether to trigger an incremental data fetch.
 */
class HasMoreCheck(private val fragment: LeaderBoardFragment) : ViewHolderFactory() {

    /**
     * Used by pagination listeners to decide when to fetch the next page.
     * @return True if there is no more data to load, false otherwise.
     */
    override fun isPaginationDone(): Boolean = !fragment.viewModel.hasMore
}
