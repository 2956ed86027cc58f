/*
 * Handles the two buttons of a cart alert dialog built from CartDialogData. Each button first
 * looks for its own action item that carries action data. If it finds one and the cart view model
 * exists, that item goes to handleDeliveryInstructionAction and the button's fallback next action
 * is skipped; otherwise the view model gets the fallback. Both paths end by dismissing the dialog.
 * dialogData must be non-null when either button is clicked, since both methods unwrap it with !!
 * and throw otherwise.
 */
package app.menucart.callbacks

import android.text.TextUtils
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.utils.ActivityUtils
import app.ui.dialog.AlertDialogBuilder
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartDialogListener(
    private val fragment: CartView,
    private val dialogData: CartDialogData?
) : AlertDialogBuilder.DialogActionListener {

    override fun onPositiveClick(dialog: AlertDialogBuilder) {
        var confirmNextActionData: ActionItemData? = null
        val positiveActionData = dialogData!!.positiveActionData
        if (positiveActionData != null) {
            val actionData = positiveActionData.actionData
            if (actionData != null) {
                confirmNextActionData = positiveActionData
            }
        }

        var isDeliveryInstruction = false
        // If the view model is null, the flag stays false and the fallback below also finds no
        // view model, so only tracking and dismissal run.
        if (confirmNextActionData != null) {
            val viewModel = fragment.getCartViewModel()
            if (viewModel != null) {
                viewModel.handleDeliveryInstructionAction(confirmNextActionData)
                isDeliveryInstruction = true
            }
        }
        if (!isDeliveryInstruction) {
            fragment.getCartViewModel()?.handleNextAction(dialogData.nextActionData)
        }

        // Tracking runs whichever action above was handled.
        dialogData.cartDialogTrackingData?.let {
            AnalyticsTracker.track(it)
        }
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialogBuilder) {
        var confirmNextActionData: ActionItemData? = null
        val negetiveActionData = dialogData!!.negetiveActionData
        if (negetiveActionData != null) {
            val actionData = negetiveActionData.actionData
            if (actionData != null) {
                confirmNextActionData = negetiveActionData
            }
        }

        if (confirmNextActionData != null) {
            val viewModel = fragment.getCartViewModel()
            if (viewModel != null) {
                viewModel.handleDeliveryInstructionAction(confirmNextActionData)
                dialog.dismiss()
                // Returning here skips the negative next action and the deep link below.
                return
            }
        }

        fragment.getCartViewModel()?.handleNextAction(dialogData.negativeNextActionData)

        // The cart is refreshed just before the deep link opens, and both steps are skipped when
        // the view has no context.
        if (!TextUtils.isEmpty(dialogData.negativeActionDeepLink)) {
            fragment.getContext()?.let { context ->
                fragment.getCartNavigator()?.refreshCart()
                ActivityUtils.openDeeplink(context, dialogData.negativeActionDeepLink.orEmpty(), null)
            }
        }
        dialog.dismiss()
    }
}
