package app.tracking.util

import app.support.UdeskWrapper
import com.zomato.ui.android.dialogs.ZCustomAlertDialog

class DialogActionListener(val actionId: Int) :ZCustomAlertDialog.ActionListener{
    override fun onPositiveClick(dialog: ZCustomAlertDialog?) {
        // The dialog is dismissed before the support session starts, so it is already gone when
        // the session begins.
        dialog?.dismiss()
        UdeskWrapper.startUdeskSession(actionId)
    }

    override fun onNegativeClick(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
    }


}
