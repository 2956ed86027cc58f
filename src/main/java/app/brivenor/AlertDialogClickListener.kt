package app.brivenor

import app.ui.dialog.AlertDialogBuilder
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * The buttons of the membership alert (two-button form): each closes the dialog, then runs its
 * action ([alertActionData] is the alert the buttons belong to).
 */
class AlertDialogClickListener(
    val alertActionData: AlertActionData,
    private val onPositiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit
) : AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(dialog: AlertDialogBuilder) {
        dialog.dismiss()
        onPositiveAction()
    }

    override fun onNegativeClick(dialog: AlertDialogBuilder) {
        dialog.dismiss()
        onNegativeAction()
    }
}
