/*
 * Wraps a dialog dismissal in a Runnable so it can be posted and run later.
 */
package app.menucart.callbacks

import app.ui.dialog.AlertDialogBuilder

class DismissDialogLaterRunnable(private val dialog: AlertDialogBuilder) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
