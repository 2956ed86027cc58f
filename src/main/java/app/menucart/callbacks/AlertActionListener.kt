/*
 * Sends an alert dialog's button taps back to a menu fragment. Each click looks up that button's
 * click action in the alert data and hands it to the fragment when present, then dismisses the
 * dialog.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.data.action.AlertActionData
import app.ui.dialog.AlertDialogBuilder

class AlertActionListener(private val fragment: MenuFragment,
                          private val data: AlertActionData) : AlertDialogBuilder.DialogActionListener {

    override fun onNegativeClick(dialog: AlertDialogBuilder?) {
        data.negativedialogActionItem?.clickActionItemData?.apply {
            fragment.handleActionItem(this)
        }
        // Dismissal runs even when the button has no click action, so such a button still closes
        // the dialog.
        dialog?.dismiss()
    }

    override fun onPositiveClick(dialog: AlertDialogBuilder?) {
        data.postivedialogActionItem?.clickActionItemData?.apply {
            fragment.handleActionItem(this)
        }
        dialog?.dismiss()
    }

}
