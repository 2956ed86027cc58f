package app.ui.utils

import android.app.Activity
import android.app.ProgressDialog
import java.util.WeakHashMap

/** A screen-blocking loading dialog, one per activity. */
object LoaderUtils {
    private val dialogs = WeakHashMap<Activity, ProgressDialog>()

    /** Shows the activity's loader; [cancelable] says whether back dismisses it (null: no). */
    @JvmStatic
    fun show(activity: Activity, cancelable: Boolean?) {
        if (activity.isFinishing) return
        val dialog = dialogs.getOrPut(activity) { ProgressDialog(activity) }
        dialog.setCancelable(cancelable == true)
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun hide(activity: Activity) {
        dialogs.remove(activity)?.takeIf { it.isShowing }?.dismiss()
    }
}
