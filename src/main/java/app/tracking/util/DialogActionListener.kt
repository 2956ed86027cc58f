/*
 * Handles the two buttons of an alert dialog. Positive dismisses the dialog and opens a Udesk
 * session for actionId; negative only dismisses.
 */
package app.tracking.util

import app.support.UdeskWrapper
import app.ui.dialog.AlertDialogBuilder as ZCustomAlertDialog

class DialogActionListener(val actionId: Int) :ZCustomAlertDialog.DialogActionListener{
    override fun onPositiveClick(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
        UdeskWrapper.startUdeskSession(actionId)
    }

    override fun onNegativeClick(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
    }


}
