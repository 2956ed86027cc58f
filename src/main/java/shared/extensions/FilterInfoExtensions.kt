package shared.extensions

import com.library.zomato.ordering.searchv14.data.SearchData

/**
 * Keys of the filters a search response marks applied: the rail filters and the filters of every
 * modal (plain and sectioned lists). Empty for no filter info.
 */
fun SearchData.FilterInfo?.toAppliedFilterSet(): HashSet<String> {
    val applied = HashSet<String>()
    this ?: return applied
    railFilters?.forEach { if (it.isApplied) it.key?.let(applied::add) }
    filterDialogObject?.filterContainerList?.forEach { container ->
        container.filterItemList?.forEach { if (it.isApplied) it.key?.let(applied::add) }
        container.sectionalFilterList?.forEach { section ->
            section.filterItemList?.forEach { if (it.isApplied) it.key?.let(applied::add) }
        }
    }
    return applied
}
