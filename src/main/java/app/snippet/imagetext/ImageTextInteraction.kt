/*
 * Callback contract through which a snippet reports taps on its action.
 */
package app.snippet.imagetext

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextInteraction {
    fun onActionClicked(actionItemData: ActionItemData?)
}
