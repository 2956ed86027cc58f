/*
 * Routes taps on the search bar by the fragment's search bar action. A missing action type or
 * open-search action data opens auto-suggestion, and any other action goes to the view model's
 * click handler. Tracking data and the source label travel with every auto-suggestion call.
 */
package app.search.listeners

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData

/**
 * Listener for search bar click events
 */
class SearchBarClickListener(
    private val searchFragment: SearchV14Fragment,
    private val sourceLabel: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val actionType = searchFragment.searchBarData?.actionItemData?.actionType
        // A null action type, which also results when searchBarData or its action item is missing,
        // opens auto-suggestion with no action item.
        if (actionType == null) {
            searchFragment.openAutoSuggestion(
                null,
                searchFragment.searchBarData?.trackingDataList,
                sourceLabel
            )
        } else {
            val openSearchData = searchFragment.searchBarData?.actionItemData?.actionData
            // For open-search data the whole action item is passed along to auto-suggestion, not
            // just its data.
            if (openSearchData is OpenSearchClickActionData) {
                searchFragment.openAutoSuggestion(
                    searchFragment.searchBarData?.actionItemData,
                    searchFragment.searchBarData?.trackingDataList,
                    sourceLabel
                )
            } else {
                // Let the view model handle the search bar's action, remaining arguments defaulted
                searchFragment.viewModel.handleClickActionEvent(searchFragment.searchBarData?.actionItemData, null, null)
            }
        }
    }
}
