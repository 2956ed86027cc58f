package app.locationsearch.ui

import android.view.View
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class HideContainersRunnable(
    val observer: BackPressObserver<*>
) : Runnable {

    /**
     * The checks run in order and each visibility is re-read after the previous press, so one run
     * can press back up to three times.
     */
    override fun run() {
        // if change location screen is visible
        if (observer.activity.binding.changeLocationContainer.visibility == View.VISIBLE) {
            observer.activity.onBackPressed()
        }

        // if save address screen is visible
        if (observer.activity.binding.saveAddressContainer.visibility == View.VISIBLE) {
            observer.activity.apply {
                // isBackPending is set before the press for the save and add address screens, but
                // not for change location.
                isBackPending = true
                onBackPressed()
            }
        }

        // if add address screen is visible
        if (observer.activity.binding.addAddressContainer.visibility == View.VISIBLE) {
            observer.activity.apply {
                isBackPending = true
                onBackPressed()
            }
        }
    }
}
