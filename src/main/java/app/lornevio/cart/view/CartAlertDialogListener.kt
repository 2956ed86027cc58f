/*
 * Listener for the cart's confirmation alert. Negative only dismisses the dialog. Positive
 * dismisses it and then reports the confirmation to the view model. The alertData and bundle
 * arguments are not kept.
 */
package app.lornevio.cart.view

import android.os.Bundle
import app.ui.dialog.AlertDialogBuilder
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData

class CartAlertDialogListener(
    private val fragment: ZomatoPayV2CartFragment,
    alertData: AlertActionData?,
    bundle: Bundle?
) : AlertDialogBuilder.DialogActionListener {

    override fun onNegativeClick(dialog: AlertDialogBuilder?) {
        dialog?.dismiss()
    }

    override fun onPositiveClick(dialog: AlertDialogBuilder?) {
        dialog?.dismiss()
        // With a null viewModel, the confirmation is lost after the dialog closes.
        fragment.viewModel?.onDialogConfirmed()
    }

}
