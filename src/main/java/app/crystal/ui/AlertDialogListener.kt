/*
 * Handles the two buttons of an alert dialog opened from the crystal bottom sheet: each dismisses
 * the dialog and sets PipUtils.enabled back to true, and the neutral button first runs the alert's
 * click action.
 */
package app.crystal.ui

import app.crystal.snippets.support.PipUtils
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.data.action.AlertActionData
import app.ui.dialog.AlertDialogBuilder

class AlertDialogListener(
    private val fragment: CrystalBottomSheetFragmentV2,
    private val alertData: AlertActionData?,
) : AlertDialogBuilder.DialogActionListener {
    override fun onNeutralClick(dialog: AlertDialogBuilder?) {
        // Skipped when the fragment has no interaction provider; the dialog is still dismissed.
        fragment.interactionProvider?.let { kInitModel ->
            kInitModel.handleClickAction(
                alertData
                    ?.neutralAction
                    ?.clickAction,
            )
        }
        dialog?.dismiss()
        PipUtils.enabled = true
    }

    override fun onPositiveClick(dialog: AlertDialogBuilder?) {
        dialog?.dismiss()
        PipUtils.enabled = true
    }
}
