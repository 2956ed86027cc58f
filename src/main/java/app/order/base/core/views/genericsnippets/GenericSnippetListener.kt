package app.order.base.core.views.genericsnippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Host (parent fragment or activity) of a generic snippet dialog, told of each action clicked in it.
 */
interface GenericSnippetListener {
    fun onActionItemClick(actionItemData: ActionItemData)
}
