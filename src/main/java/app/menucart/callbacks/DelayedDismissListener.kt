package app.menucart.callbacks

import android.view.View
import q8.b.a.g

class DelayedDismissListener(private val view: View, private val dialog: g): DismissNotifier.DismissCallback {
        override fun onDismiss() {
            // Dismisses the dialog 200 ms later on the view's queue rather than immediately.
            view.postDelayed({ dialog.dismiss() }, 200L)
        }
}
