package app.ui.utils

import android.app.Activity
import android.app.ProgressDialog
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** A screen-blocking loading dialog, one per activity. */
object LoaderUtils {
    private val dialogs = WeakHashMap<Activity, WeakReference<ProgressDialog>>()

    /** Shows the activity's loader; [cancelable] says whether back dismisses it (null: no). */
    @JvmStatic
    fun show(activity: Activity, cancelable: Boolean?) {
        if (activity.isFinishing) return
        val dialog = dialogs[activity]?.get()
            ?: ProgressDialog(activity).also { dialogs[activity] = WeakReference(it) }
        dialog.setCancelable(cancelable == true)
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun hide(activity: Activity) {
        dialogs.remove(activity)?.get()?.takeIf { it.isShowing }?.dismiss()
    }
}
