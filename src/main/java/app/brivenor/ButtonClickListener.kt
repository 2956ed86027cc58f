package app.brivenor

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * The one button of the membership alert (custom layout form): closes the dialog, then runs the
 * positive action ([alertActionData] is the alert the button belongs to).
 */
class ButtonClickListener(
    private val dialog: AlertDialog,
    val alertActionData: AlertActionData,
    private val onPositiveAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        onPositiveAction()
    }
}
