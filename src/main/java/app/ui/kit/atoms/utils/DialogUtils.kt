package app.ui.kit.atoms.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows server-driven alerts (AlertData) as plain dialogs. */
object DialogUtils {
    /**
     * Title, message and up to three buttons from [alertData]; a tap on a button passes that
     * button's data to [onButtonClick]. A blocking alert can't be cancelled by back or an outside
     * tap. Nothing is shown without alert data.
     */
    fun showAlertDialog(
        alertData: AlertData?,
        context: Context,
        onButtonClick: ((ButtonData) -> Unit)?,
        onDismiss: ((DialogInterface?) -> Unit)?
    ): AlertDialog? {
        alertData ?: return null
        val builder = AlertDialog.Builder(context)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text ?: alertData.subtitle1?.text)
            .setCancelable(alertData.isBlocking != true)
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> onButtonClick?.invoke(button) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> onButtonClick?.invoke(button) }
        }
        alertData.neutralAction?.let { button ->
            builder.setNeutralButton(button.text) { _, _ -> onButtonClick?.invoke(button) }
        }
        if (onDismiss != null) builder.setOnDismissListener { onDismiss(it) }
        return builder.show()
    }
}
