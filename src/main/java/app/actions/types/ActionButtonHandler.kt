/*
 * Handles a button click by passing its action item to handleActionItemData on q8.b0.a, then
 * telling the shared ActionHelper instance that the button action was handled.
 */
package app.actions.types

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.actions.buttons.ActionHelper
import app.actions.buttons.listeners.ActionButtonListener

class ActionButtonHandler(private val context: Context) : ActionButtonListener {
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        q8.b0.a.handleActionItemData(context, actionItemData, null, 4)
        ActionHelper.instance.onButtonActionHandled()
    }
}
