package app.leaderboard.ui

import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Item provider for the leaderboard grid layout manager.
 *
 * This class is responsible for fetching the [UniversalRvData] objects held
 * by the leaderboard adapter.
 */
class LeaderBoardItemProvider(private val fragment: LeaderBoardFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    /**
     * Retrieves the [UniversalRvData] item at the specified position in the adapter.
     *
     * @param position The index of the item in the data set.
     * @return The [UniversalRvData] at the given position, or null if there is no adapter.
     */
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        // A missing adapter gives null through the safe call, but the cast throws
        // ClassCastException if the adapter returns an item that is not UniversalRvData.
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }
}
