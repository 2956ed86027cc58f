package app.alert.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.http.Callback
import app.actions.api.ApiCallActionHandler
import app.navigation.ActivityNavigator
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Action and sheet helpers of the generic bottom sheet: running click actions, calling an
 * action's API and wiring the sheet's close controls.
 */
object StringUtils {

    /** The form-field key of an id: the id itself, or "" for none. */
    @JvmStatic
    fun normalize(id: String?): String = id ?: ""

    /** Runs [action] through the app's navigator in [activity]; nothing runs without both. */
    @JvmStatic
    fun performAction(action: ActionItemData?, activity: Activity?) {
        val context = activity ?: return
        app.ui.utils.StringUtils.performAction(context, action)
    }

    /** Runs a snippet's click action in [activity]. */
    @JvmStatic
    fun performClickAction(clickAction: ActionItemData?, activity: Activity) = performAction(clickAction, activity)

    /** Runs [clickAction] through [navigator] in [activity]. */
    @JvmStatic
    fun performNavigationAction(navigator: ActivityNavigator, activity: Activity, clickAction: ActionItemData?) =
        app.ui.utils.StringUtils.handleAction(navigator, activity, clickAction)

    /** Hands a snippet's click action, with the snippet's handler data, to [provider]. */
    @JvmStatic
    fun performActionOnClick(provider: BaseSnippetInteractionProvider?, clickAction: ActionItemData?, data: SnippetClickHandlerData?) =
        app.ui.utils.StringUtils.CartNavigator(provider, clickAction, data)

    /**
     * Calls the action's API; [onResult] gets true when the call returned a body and false when
     * it failed. The action's own success/failure actions run as well.
     */
    @JvmStatic
    fun callApi(data: ApiCallActionData?, onResult: (Boolean) -> Unit) {
        ApiCallActionHandler.callApi(data, object : Callback<Any> {
            override fun onSuccess(response: Any) = onResult(true)

            override fun onFailure(t: Throwable?) = onResult(false)
        })
    }

    /**
     * A tap outside the sheet's content, on the cross or on its container calls [onDismiss]; taps
     * on the content itself stay with the content.
     */
    @JvmStatic
    fun setupDialogDismiss(dialog: Dialog?, dataContainer: View?, crossButtonContainer: View?, crossButton: View?, onDismiss: () -> Unit) {
        dialog?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener { onDismiss() }
        dataContainer?.isClickable = true
        crossButtonContainer?.setOnClickListener { onDismiss() }
        crossButton?.setOnClickListener { onDismiss() }
    }
}
