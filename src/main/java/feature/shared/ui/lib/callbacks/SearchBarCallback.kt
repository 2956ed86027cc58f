package feature.shared.ui.lib.callbacks

import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.tab.SearchBarData

/** The owner of the search bar above a tab's pages; the pages report what the bar should show. */
interface SearchBarCallback {
    /** The search bar data of the page of [pageType] was loaded or changed. */
    fun onSearchBarDataChanged(resource: Resource<SearchBarData>, pagetype: String?)

    /** The number of filters applied on the page of [pageType] changed. */
    fun onAppliedFiltersCountChanged(count: Int?, pageType: String?)

    /** Whether the bar has scrolled out of view. */
    fun isSearchBarCollapsed(): Boolean

    /** Draws the bar raised (with a shadow) or flat. */
    fun setSearchBarElevated(isElevated: Boolean)
}
