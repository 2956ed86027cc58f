package app.lib.ui.android.utils.call

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Places a call to a restaurant: [startCall] opens the phone's dialer with [phone]; [retry] does it
 * again (a screen calls it once the user has answered a permission request). [resId] is the
 * restaurant called.
 */
class CallHelper(private val activity: Activity, private val phone: String?, val resId: Int) {

    /** Opens the dialer with the number; [onStarted] (may be null) runs once it is open. */
    fun startCall(onStarted: Runnable?) {
        if (phone.isNullOrBlank() || activity.isFinishing) return
        try {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: ActivityNotFoundException) {
            return
        }
        onStarted?.run()
    }

    fun retry() = startCall(null)
}
