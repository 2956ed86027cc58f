package feature.ordering.lib.core.search

import com.zomato.ui.lib.data.tab.SearchBarData

/** A page that opens its filters when the filter icon of the search bar above it is tapped. */
interface SearchFilterHandler {
    fun openFilters(data: SearchBarData?)
}
