/*
 * A host implements this to get an item's click action, which may be null.
 */
package app.snippet.imagetext.type51

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionListener {
    fun onActionItemClick(actionItemData: ActionItemData?)
}
