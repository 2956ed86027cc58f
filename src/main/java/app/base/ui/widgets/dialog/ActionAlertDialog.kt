/*
 * Wraps an AlertDialog that is built and shown in one step by the Builder. The wrapper is what the
 * listener receives on a button click, and its dismiss closes the wrapped dialog.
 */
package app.base.ui.widgets.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog: a title, a subtitle and a positive and a negative button, each handed to
 * the [DialogActionListener] with the dialog, which stays open until the listener dismisses it.
 */
class ActionAlertDialog private constructor(private val dialog: AlertDialog) {

    fun dismiss() {
        dialog.dismiss()
    }

    interface DialogActionListener {
        fun onPositiveButtonClicked(dialog: ActionAlertDialog?)
        fun onNegativeButtonClicked(dialog: ActionAlertDialog?)
    }

    class Builder(private val context: Context) {
        @JvmField var titleText: CharSequence? = null
        @JvmField var subtitleText: CharSequence? = null
        @JvmField var positiveButtonText: CharSequence? = null
        @JvmField var negativeButtonText: CharSequence? = null
        @JvmField var dialogActionListener: DialogActionListener? = null

        fun show(): ActionAlertDialog {
            // Null title or subtitle texts are passed on as they are.
            val alertDialog = AlertDialog.Builder(context).setTitle(titleText).setMessage(subtitleText).create()
            val actionDialog = ActionAlertDialog(alertDialog)
            // A button is added only when its text is set; a null text leaves that button out.
            positiveButtonText?.let {
                // The lambda reads dialogActionListener when it is clicked, so a listener assigned
                // after show() still receives the click.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, it) { _, _ -> dialogActionListener?.onPositiveButtonClicked(actionDialog) }
            }
            negativeButtonText?.let {
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, it) { _, _ -> dialogActionListener?.onNegativeButtonClicked(actionDialog) }
            }
            alertDialog.show()
            return actionDialog
        }
    }
}
