package app.search.sticky

import app.ui.provider.HorizontalListProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Finds the mixed pill rail (the filter pills row) in a list of search rows.
 */
object PillItemLocator {
    /** The first mixed pill rail's position and row, or (null, null) when the list has none. */
    fun locate(items: List<UniversalRvData>): Pair<Int?, UniversalRvData?> {
        val index = items.indexOfFirst {
            it is HorizontalListProvider && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        return if (index == -1) Pair(null, null) else Pair(index, items[index])
    }
}
