/*
 * Lets the span-configured grid layout manager look up the search adapter's item at a position.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Item provider for grid layout manager in SearchV14Fragment
 */
class SearchGridItemProvider(
    private val searchFragment: SearchV14Fragment
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        // The item is returned as Any with no cast, and the adapter is not null-checked.
        return searchFragment.adapter.getItem(position)
    }
}
