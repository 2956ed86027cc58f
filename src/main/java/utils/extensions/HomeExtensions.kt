package utils.extensions

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a click action that did not come from a snippet's own callback (a container, a bottom
 * button): handed to the provider's click handling with no snippet data and no click event.
 */
fun BaseSnippetInteractionProvider.sendCustomClickAction(actionItemData: ActionItemData?) {
    handleClickActionEvent(actionItemData, null, null)
}

/** The keys of every filter shown as applied, in the rail and in the filter sheet's sections. */
fun SearchData.FilterInfo.getAppliedFilterKeys(): Set<String> {
    val keys = LinkedHashSet<String>()
    railFilters?.forEach { item -> if (item.isApplied) item.key?.let { keys.add(it) } }
    filterDialogObject?.filterContainerList?.forEach { container ->
        container.filterItemList?.forEach { item -> if (item.isApplied) item.key?.let { keys.add(it) } }
    }
    return keys
}
