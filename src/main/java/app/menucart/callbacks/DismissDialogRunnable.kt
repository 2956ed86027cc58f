/*
 * Dismisses the given dialog when run, for posting to a view's queue.
 */
package app.menucart.callbacks

import app.ui.dialog.AlertDialogBuilder

class DismissDialogRunnable(private val dialog: AlertDialogBuilder) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
