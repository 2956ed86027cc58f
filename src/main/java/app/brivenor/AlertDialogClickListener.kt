package app.brivenor

import app.ui.dialog.AlertDialogBuilder
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * The two buttons of a membership confirmation dialog ([alertActionData] names them): each
 * closes the dialog and runs its own action.
 */
class AlertDialogClickListener(
    private val alertActionData: AlertActionData,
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
