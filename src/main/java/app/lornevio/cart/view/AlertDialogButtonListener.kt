/*
 * Forwards the alert dialog's button clicks to the fragment's static handleAlertAction. Each click
 * passes true, the type of the matching positive or negative action item, and the dialog. A
 * missing action item sends a null type.
 */
package app.lornevio.cart.view

import app.ui.dialog.AlertDialogBuilder
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDialogButtonListener(
    private val fragment: ZomatoPayV2CartFragment,
    private val alertData: AlertActionData
) : AlertDialogBuilder.DialogActionListener {

    override fun onPositiveClick(dialog: AlertDialogBuilder?) {
        ZomatoPayV2CartFragment.handleAlertAction(
            fragment,
            true,
            alertData.postivedialogActionItem?.type,
            dialog
        )
    }

    override fun onNegativeClick(dialog: AlertDialogBuilder?) {
        ZomatoPayV2CartFragment.handleAlertAction(
            fragment,
            true,
            alertData.negativedialogActionItem?.type,
            dialog
        )
    }
}
