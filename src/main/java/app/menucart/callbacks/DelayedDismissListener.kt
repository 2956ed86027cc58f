/*
 * When notified of a dismiss, closes the dialog 200 ms later through the view's message queue.
 */
package app.menucart.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog

class DelayedDismissListener(private val view: View, private val dialog: AlertDialog): DismissNotifier.DismissCallback {
        override fun onDismiss() {
            view.postDelayed({ dialog.dismiss() }, 200L)
        }
}
