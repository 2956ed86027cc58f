package app.main.application.gold.planpage.dialogs

import android.app.AlertDialog
import android.content.Context

/**
 * A popup with a title, a message and two buttons; each button hands the popup's [ButtonData] to
 * its callback.
 */
class DualButtonDialog(
    context: Context,
    private val data: ButtonData,
    private val onPositive: (ButtonData) -> Unit,
    private val onNegative: (ButtonData) -> Unit
) {
    /** What the popup shows. */
    class ButtonData(
        val title: String?,
        val message: String?,
        val positiveText: String?,
        val negativeText: String?
    )

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(data.title)
        .setMessage(data.message)
        .setPositiveButton(data.positiveText) { _, _ -> onPositive(data) }
        .setNegativeButton(data.negativeText) { _, _ -> onNegative(data) }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
