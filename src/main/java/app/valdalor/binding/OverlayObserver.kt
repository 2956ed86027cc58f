/*
 * Binds each emitted NitroOverlayData to the fragment's overlay view, then shows or hides that
 * view according to the overlay type.
 */
package app.valdalor.binding

import android.view.View
import com.application.zomato.R
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(private val fragment: GenericListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast is to a non-null type, so a null emission throws here, before any view is
        // touched.
        val overlayData = t as NitroOverlayData
        fragment.view?.findViewById<NitroOverlay<NitroOverlayData>?>(R.id.overlay)?.setItem(overlayData)
        // Only overlayType 1 shows the overlay. Any other value, such as 0 or 2, sets it GONE so
        // it takes no layout space. If the fragment has no view, every lookup yields null and
        // nothing changes.
        if (overlayData.overlayType == 1) {
            fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.visibility =
                View.VISIBLE
        } else
            fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.visibility =
                View.GONE
    }
}
