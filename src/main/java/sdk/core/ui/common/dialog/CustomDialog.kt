/*
 * Wraps a platform AlertDialog behind a small handle and builds it from builder fields set
 * beforehand: build creates the dialog, wraps it, wires each button to the listener with that
 * handle, and shows it at once.
 */
package sdk.core.ui.common.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A message dialog with a positive and a negative button; both report to the listener, which
 * decides whether to dismiss.
 */
class CustomDialog private constructor(private val dialog: AlertDialog) {

    interface CustomDialogListener {
        fun onPositiveClick(customDialog: CustomDialog)
        fun onNegativeClick(customDialog: CustomDialog)
    }

    fun dismiss() = dialog.dismiss()

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    fun isShowing(): Boolean = dialog.isShowing

    class AlertDialogBuilder(private val context: Context) {
        @JvmField var title: String? = null
        @JvmField var message: String? = null
        @JvmField var positiveButtonText: String? = null
        @JvmField var negativeButtonText: String? = null
        @JvmField var listener: CustomDialogListener? = null

        /** Builds the dialog and shows it. */
        fun build(): CustomDialog {
            val alert = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create()
            val custom = CustomDialog(alert)
            // A button is added only when its text was set, so with no text the dialog has no such
            // button. The listener field is read when the button is tapped, not when build runs.
            positiveButtonText?.let {
                alert.setButton(AlertDialog.BUTTON_POSITIVE, it) { _, _ -> listener?.onPositiveClick(custom) }
            }
            negativeButtonText?.let {
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, it) { _, _ -> listener?.onNegativeClick(custom) }
            }
            alert.show()
            return custom
        }
    }
}
