/*
 * Relays a platform dialog cancel event to the owner's cancel method.
 */
package app.menucart.callbacks

import android.content.DialogInterface
import app.order.library.core.menucart.gold.views.CancelableDialog

class DialogCancelListener (private val owner: CancelableDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface){
        owner.cancel()
    }
}
