/*
 * Handles the close callback from the custom alert's view holder. It clears
 * PopupManager.isPopupShowing and dismisses the dialog while its activity is still alive.
 */
package app.actions.api

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.data.CustomAlertPopupData
import app.menucart.callbacks.ItemViewHolder
import app.utils.ActivityUtils
import java.lang.ref.WeakReference

class ProUnlockCloseListener(
    private val dialog: AlertDialog?,
    view: LottieAnimationView?,
    data: CustomAlertPopupData,
    private val reference: WeakReference<Activity?>?
) :
    ItemViewHolder.ClickCallback {
    override fun onItemClicked() {
        // The flag is cleared even when the activity is dead and the dialog is left as it is.
        PopupManager.isPopupShowing = false
        val activity = reference?.get()
        if (!ActivityUtils.isActivityDead(activity)) {
            // The dialog must be non-null and still showing, so a second click does nothing.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
