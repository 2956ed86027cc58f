/*
 * Turns each emitted AlertData into a CustomAlertPopupData and asks the cart fragment to show it.
 * The observed value is cast to AlertData, so it must be one.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.AlertData
import androidx.lifecycle.Observer

class CartAlertObserver<T>(val cartHost: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val alertData = t as AlertData
        val data = CustomAlertPopupData()
        data.header = alertData.header
        data.title = alertData.title
        data.subtitle = alertData.message
        data.subtitle2 = alertData.subtitle2
        data.actionButton = alertData.positiveAction
        data.imageData = alertData.image
        data.defaultTitleFontType = 39
        // The auto-dismiss time is converted with toInt and set only when both the dismiss data
        // and its time are present; otherwise this method leaves it unset.
        alertData.autoDismissData?.timeInSeconds?.let { timeInSeconds ->
            data.autoDismissTime = timeInSeconds.toInt()
        }
        data.overlayConfettiAnimation = alertData.overlayAnimation
        data.showingPopupId = alertData.alertId
        // Tracking data is copied from the alert before the popup is shown.
        data.extractAndSaveBaseTrackingData(alertData)
        cartHost.showCustomAlert(data)
    }
}
