/*
 * Dispatches an emitted ActionItemData by the type of its actionData. A GenericDialogData opens a
 * snippet dialog through the child fragment manager, an AlertData shows an alert whose callback
 * runs the action, and any other type runs the action at once.
 */
package app.lornevio.cart

import androidx.lifecycle.Observer
import app.ui.kit.atoms.utils.DialogUtils
import app.utils.StringUtils
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DialogActionObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val actionItemData = t as ActionItemData? ?: return
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            val actionData = actionItemData.actionData

            when (actionData) {
                is GenericDialogData -> {
                    // The tag lookup stops a second dialog from opening while one with the same
                    // tag is still attached.
                    if (cartFragment.childFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") == null) {
                        cartFragment.snippetDialog = GenericSnippetDialogFragment.newInstance(actionData)
                        cartFragment.snippetDialog?.show(cartFragment.childFragmentManager, "ZomatoPayV3CartFragment")
                    }
                }

                is AlertData -> {
                    DialogUtils.showAlertDialog(actionData, activity, {
                        // The activity is read again when the callback fires, because the fragment
                        // can detach after the alert is shown.
                        cartFragment.activity?.let { app.utils.AndroidUtils.handleActionItemData(actionItemData, it) }
                    }, null)
                }

                else -> {
                    app.utils.AndroidUtils.handleActionItemData(actionItemData, activity)
                }
            }
        }
    }
}
