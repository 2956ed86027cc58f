/*
 * Click listener for the search bar's filter pill. Each click logs the trailing icon's click to
 * analytics, then asks the fragment's view model to handle the pill with the filter's modal key.
 */
package app.search.listeners

import android.view.View
import app.ui.tracking.events.trackClick
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.data.tab.SearchBarData

class FilterPillClickListener constructor(
    private val fragment: SearchV14Fragment,
    private val searchBarData: SearchBarData,
    filterActionData: FilterActionData?
) : View.OnClickListener {
    private val filterAction: FilterActionData?

    init {
        this.filterAction = filterActionData
    }

    override fun onClick(v: View?) {
        AnalyticsTracker.instance.trackClick(searchBarData.trailingIconData)
        // The modal key is null when no filter action data was given or it has no button state,
        // and null is passed on as is.
        fragment.viewModel.onFilterPillClicked(
            filterAction?.filterButtonState?.modalKey,
        )
    }
}
