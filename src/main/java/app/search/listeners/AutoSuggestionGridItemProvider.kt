/*
 * Supplies the grid layout manager with the item at a position in the auto-suggestion fragment's
 * adapter, so spans can be chosen per item.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Item provider for grid layout manager in AutoSuggestionV14Fragment
 */
class AutoSuggestionGridItemProvider(
    private val autoSuggestionFragment: AutoSuggestionV14Fragment
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        // A missing adapter gives null, and a null item stays null; an item of any other type
        // makes this cast throw.
        return autoSuggestionFragment.adapter?.getItem(position) as UniversalRvData?
    }
}
