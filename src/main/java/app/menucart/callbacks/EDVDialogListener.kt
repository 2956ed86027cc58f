/*
 * Handles the EDV dialog's buttons: both post the dialog's dismissal to the fragment view's queue,
 * and positive also dismisses the fragment if it is added. With no fragment view, the dialog
 * dismissal is skipped.
 */
package app.menucart.callbacks

import app.ui.dialog.AlertDialogBuilder
import com.library.zomato.ordering.menucart.views.EDVFragment

class EDVDialogListener(private val edvFragment: EDVFragment) : AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        edvFragment.getView()?.post(DismissDialogRunnable(zCustomDialog))

        if (edvFragment.isAdded) {
            edvFragment.dismissAllowingStateLoss()
        }
    }

    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        edvFragment.getView()?.post(DismissDialogLaterRunnable(zCustomDialog))
    }
}
