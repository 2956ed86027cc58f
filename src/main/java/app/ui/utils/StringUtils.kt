package app.ui.utils

import android.content.Context
import app.navigation.ActionHandlers
import app.navigation.ActivityNavigator
import app.ui.action.ActionClickEvent
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hands snippet click actions on: to the page's interaction provider, or to the app's navigator.
 */
object StringUtils {
    /** Passes a snippet's click action, its handler data and the click event (if any) to the provider. */
    @JvmStatic
    @JvmOverloads
    fun CartNavigator(provider: BaseSnippetInteractionProvider?, actionItemData: ActionItemData?, data: SnippetClickHandlerData? = null, clickAction: ActionClickEvent? = null) {
        provider?.handleClickActionEvent(actionItemData, data, clickAction)
    }

    /** Lets the navigator run the action in this context; nothing runs without an action. */
    @JvmStatic
    @JvmOverloads
    fun handleAction(handler: ActivityNavigator, context: Context, actionItemData: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData? = null) {
        val data = actionItemData ?: return
        handler.handleAction(context, data, ActionClickEvent())
    }

    /** Runs the action through the app's navigator in the app's context, if both are set. */
    @JvmStatic
    fun performAction(actionItemData: ActionItemData?) {
        val data = actionItemData ?: return
        val navigator = ActionHandlers.activityNavigator ?: return
        val context = OrderSDK.getInstance().mainApplicationContext ?: return
        handleAction(navigator, context, data)
    }

    /** Runs the action through the app's navigator in this context, if the navigator is set. */
    @JvmStatic
    fun performAction(context: Context, actionItemData: ActionItemData?) {
        val navigator = ActionHandlers.activityNavigator ?: return
        handleAction(navigator, context, actionItemData)
    }
}
