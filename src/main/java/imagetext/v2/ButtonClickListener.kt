/*
 * Receives a button press together with its click action, which may be null.
 */
package imagetext.v2

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ButtonClickListener {
    fun onButtonClicked(clickActionData: ActionItemData?)
}
