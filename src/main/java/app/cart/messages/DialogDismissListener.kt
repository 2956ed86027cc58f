package app.cart.messages

import app.ui.dialog.AlertDialogBuilder

/**
 * Both buttons only dismiss the dialog.
 */
internal class DialogDismissListener : AlertDialogBuilder.DialogActionListener {
    override fun onPrimaryButtonClicked(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
    }

    override fun onSecondaryButtonClicked(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
    }

}
