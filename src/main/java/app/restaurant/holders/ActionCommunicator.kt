/*
 * Callback through which holders pass a possibly null action upward.
 */
package app.restaurant.holders

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionCommunicator {
    fun onAction(actionData: ActionItemData?)
}
