/*
 * Dismisses the dialog on either button, so both positive and negative actions just close it.
 */
package app.cart.messages

import app.ui.dialog.AlertDialogBuilder

internal class DialogDismissListener : AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
    }

    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
    }

}
