/*
 * Declares a restaurant click callback that also handles clicks on two action items.
 */
package app.snippet.callbacks

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemCallback : RestaurantClickCallback {
    fun onActionItem1Clicked(actionItem1: ActionItemData)
    fun onActionItem2Clicked(actionItem2: ActionItemData)
}
