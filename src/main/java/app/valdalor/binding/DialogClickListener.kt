/*
 * Handles the two buttons of an alert dialog. Each forwards the click action of the matching
 * positive or negative item to the fragment's interaction listener and then dismisses the dialog.
 */
package app.valdalor.binding

import app.ui.dialog.AlertDialogBuilder
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.lib.data.action.AlertActionData
import q8.b0.a

class DialogClickListener(
    private val fragment: GenericListingFragment,
    private val alertData: AlertActionData?
) :
    AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(dialog: AlertDialogBuilder?) {
        // A missing alert or item yields a null action, which is still forwarded. The dialog is
        // dismissed even when the fragment has no listener.
        fragment.interactionListener?.let { it.onActionClicked(alertData?.postivedialogActionItem?.clickActionItemData, null) }
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialogBuilder?) {
        fragment.interactionListener?.let { it.onActionClicked(alertData?.negativedialogActionItem?.clickActionItemData, null) }
        dialog?.dismiss()
    }
}
