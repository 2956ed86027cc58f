/*
 * Passes overlay data to the overlay view, then uses its overlay type to show or hide the bottom
 * button and to clear the list.
 */
package app.lornevio.status

import android.view.View
import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

class OverlayObserver(private val fragment: ZPayDiningStatusFragment) :
    Observer<NitroOverlayData?> {

    override fun onChanged(data: NitroOverlayData?) {
        val overlay = fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
        overlay.setItem(data)

        // Only type 0 shows the button; null data gives a null type, which is not 0, so the button
        // is hidden then as well.
        val isOverlayVisible = data?.overlayType != 0
        fragment.requireView().findViewById<ZButton>(R.id.button).visibility = if (isOverlayVisible)  View.GONE else View.VISIBLE

        if (data?.overlayType == 1) {
            fragment.getAdapter().clearItems()
        }
    }
}
