/*
 * Contract for receiving search bar data, possibly null, to update a search bar.
 */
package app.search.listeners

import com.zomato.ui.lib.data.tab.SearchBarData

interface SearchBarUpdateListener {
    fun updateSearchBar(searchBarData: SearchBarData?)
}
