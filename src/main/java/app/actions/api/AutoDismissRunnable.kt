/*
 * Closes a custom alert dialog once its auto-dismiss delay has passed;
 * PopupManager.showCustomAlert posts it to the main looper.
 */
package app.actions.api

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.data.CustomAlertPopupData
import java.lang.ref.WeakReference

class AutoDismissRunnable(
    private val dialog: AlertDialog?,
    view: LottieAnimationView?,
    data: CustomAlertPopupData,
    private val reference: WeakReference<Activity?>?
) :
    Runnable {
    override fun run() {
        // The shared flag is cleared first, so it is reset even when the activity is gone and the
        // dialog is left alone.
        PopupManager.isPopupShowing = false
        val activity = reference?.get()
        // The dialog is dismissed only while its activity is alive and neither finishing nor
        // destroyed.
        if (activity != null && !activity.isFinishing and !(activity.isDestroyed)) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
