package com.zomato.ui.android.interfaces

import android.content.Context
import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.zomato.ui.lib.data.tab.SearchBarData

/**
 * A page that shows the search bar: it gives the bar its context and tracking names, opens the
 * auto-suggestion page when the bar (or a pill of it) is tapped, and handles the trailing icon.
 */
interface SearchBarListener {
    fun getViewContext(): Context?

    fun getSearchTrackingHelperData(): SearchTrackingHelperData?

    fun openAutoSuggestion(
        openType: String?,
        pid: String?,
        sharedView: View?,
        headerTitle: String?,
        pillType: String?,
    )

    fun onSearchBarTrailingIconClicked(data: SearchBarData?)
}
