package library.base.ui.android.snackbar

import android.app.Activity
import app.rv.toast.ToastType2ActionKit
import app.rv.toast.callback.ToastType2ActionCallback
import com.zomato.ui.atomiclib.data.ToastType2ActionData

object SnackbarHelper {
    /** Shows the server's toast over [activity]'s content; its button runs through [callback]. */
    @JvmStatic
    fun showToast(activity: Activity, data: ToastType2ActionData, callback: ToastType2ActionCallback?) {
        ToastType2ActionKit.performAction(activity.findViewById(android.R.id.content), data, callback)
    }
}
