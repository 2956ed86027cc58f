/*
 * Pushes each emitted NitroOverlayData, null included, into the view with id overlay.
 */
package app.wallet.dashboard.ui

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val fragment: EvlaVikDashboardFragment) : Observer<T> {
    override fun onChanged(changedData: T) {
        val data = changedData as NitroOverlayData?
        val view = fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
        view?.setItem(data)
    }
}
