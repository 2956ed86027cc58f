package app.brivenor

import android.app.Dialog
import android.view.View
import com.zomato.ui.lib.data.action.AlertActionData

/** The one button of a membership message dialog ([alertActionData]): closes it and runs [onClick]. */
class ButtonClickListener(
    private val dialog: Dialog,
    private val alertActionData: AlertActionData,
    private val onClick: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        onClick()
    }
}
