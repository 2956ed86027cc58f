/*
 * Handles the exit dialog's buttons: yes cancels it, sets skipBackPress on the fragment and
 * triggers the activity's back press; no only dismisses it.
 */
package app.address.ui.observers

import app.ui.dialog.AlertDialogBuilder as ZCustomDialog

class ExitDialogListener(private val observer: ConfirmDialogObserver): ZCustomDialog.DialogActionListener {
  override fun onPositiveClick(zCustomDialog: ZCustomDialog) {
    zCustomDialog.cancel()
    // Set before onBackPressed so the back handling that follows already sees the flag.
    observer.fragment.skipBackPress = true
    observer.fragment.activity?.onBackPressed()
  }

  override fun onNegativeClick(zCustomDialog: ZCustomDialog) {
    zCustomDialog.dismiss()
  }
}
