/*
 * On any emission, whatever its value, registers the fragment's view model as a device location
 * observer and asks LocationCacheManager to show location settings. Both steps are skipped if the
 * fragment is detached or its activity is ending.
 */
package app.lornevio.cart

import androidx.lifecycle.Observer
import app.location.LocationCacheManager
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

class PaymentSuccessObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            // Observe for location changes.
            LocationCacheManager.instance.addDeviceLocationObserver(cartFragment.viewModel)
            LocationCacheManager.instance.showLocationSettings(activity)
        }
    }
}
