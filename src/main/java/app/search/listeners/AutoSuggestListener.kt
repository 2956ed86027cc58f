/*
 * Callback contract for auto-suggestion screens: one method for choosing a recent search with its
 * data, actions and source, and one for action item taps.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface AutoSuggestListener {
    fun onRecentSearch(
        string: String,
        recentSearchData: AutoSuggestData.RecentSearchData?,
        action: List<ActionItemData>?,
        source: String?
    )

    fun onActionItemClick(actionItem: ActionItemData)

}
