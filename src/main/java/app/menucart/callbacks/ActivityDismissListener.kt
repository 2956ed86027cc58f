/*
 * Finishes the host activity when a dialog is dismissed, unless the activity is already destroyed,
 * and then notifies the optional callback.
 */
package app.menucart.callbacks

import android.app.Activity
import android.content.DialogInterface
import app.utils.ActivityUtils

class ActivityDismissListener(private val activity: Activity, private val callback: DialogActionCallback?) :
        DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!ActivityUtils.isActivityDestroyed(activity)) {
            activity.finish()
        }
        // This runs even when the activity was already destroyed.
        callback?.onDismissed()
    }
}
