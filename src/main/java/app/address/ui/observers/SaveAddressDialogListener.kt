/*
 * Routes the alert dialog's buttons to the save-address view model. Each button validates the
 * field named by its action item's type, passing true for positive and false for negative, and
 * then dismisses the dialog.
 */
package app.address.ui.observers

import app.ui.dialog.AlertDialogBuilder
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.lib.data.action.AlertActionData

class SaveAddressDialogListener(
    private val fragment: SaveAddressFragment,
    private val alertData: AlertActionData,
) : AlertDialogBuilder.DialogActionListener {

    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        // When the negative action item is missing, the type passed is null.
        SaveAddressFragment.getViewModel(fragment).validateField(alertData.negativedialogActionItem?.type, false)
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        // When the positive action item is missing, the type passed is null.
        SaveAddressFragment.getViewModel(fragment).validateField(alertData.postivedialogActionItem?.type, true)
        zCustomDialog.dismiss()
    }
}
