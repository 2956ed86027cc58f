/*
 * Pushes emitted NitroOverlayData into the fragment's overlay view and sets the bottom container's
 * visibility by overlay type.
 */
package app.lornevio.cart

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val overlayData = t as NitroOverlayData
        val binding = cartFragment.binding

        val toasterView = binding.nitroOverlay as? NitroOverlay<NitroOverlayData>
        toasterView?.setItem(overlayData)

        // Overlay type 1 also clears every adapter row and hides the bottom container; any other
        // type shows the container again.
        if (overlayData.getOverlayType() == 1) {
            cartFragment.universalAdapter.clearItems()
            binding.bottomContainer.visibility = View.GONE
        } else {
            binding.bottomContainer.visibility = View.VISIBLE
        }
    }
}
