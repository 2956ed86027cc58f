/*
 * Single-method contract for reacting to a tapped action item's data.
 */
package app.restaurant.callbacks

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionCallback {
    fun onActionClicked2(actionItemData: ActionItemData)
}
