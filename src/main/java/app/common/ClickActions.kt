package app.common

import app.cache.CurrentActivityHolder
import app.navigation.ActionHandlers
import app.ui.action.ActionClickEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a snippet's click action from the screen in front (the app's action handler); [callback]
 * hears how an action's API call ends. Nothing runs without an action or a screen.
 */
fun handleClickAction(actionItemData: ActionItemData?, callback: ActionClickEvent? = null) {
    val data = actionItemData ?: return
    val context = CurrentActivityHolder.currentContext() ?: return
    ActionHandlers.handler?.handleAction(context, data, callback)
}
