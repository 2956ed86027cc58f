/*
 * Listener with one method that receives a chosen action item's data.
 */
package app.ui.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemCallback {
    fun onActionItemSelected(actionData: ActionItemData)
}
