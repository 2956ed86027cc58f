package app.utils

import android.app.Activity
import android.content.Context
import app.actions.api.RefreshDispatcher
import app.http.Callback
import app.navigation.ActionHandlers
import app.ui.action.ActionClickEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

object AndroidUtils {
    /**
     * Runs a server action that follows an API call: opens a deeplink, refreshes the named pages,
     * closes the page, or hands any other action to the app's navigator. Nothing runs without an
     * action or a context.
     */
    @JvmStatic
    fun handleActionItemData(actionItemData: ActionItemData?, activity: Activity?, context: Context? = null) {
        val data = actionItemData ?: return
        val ctx: Context = activity ?: context ?: return
        when (data.actionType) {
            "deeplink" -> (data.actionData as? DeeplinkActionData)?.url?.let {
                ActivityUtils.openDeeplink(ctx, it, null)
            }
            "refresh_pages" -> RefreshDispatcher.dispatchRefresh(data, null)
            "dismiss_page" -> activity?.finish()
            else -> ActionHandlers.activityNavigator?.handleAction(ctx, data, ActionClickEvent())
        }
    }

    /** Tells the callback that the call failed without a cause. */
    @JvmStatic
    fun <T> notifyFailure(callback: Callback<T>) {
        callback.onFailure(null)
    }
}
