/*
 * Takes each overlay value from the gifting screen's stream, passes it to the screen's overlay
 * view and shows or hides that view.
 */
package app.order.lib.common.gifting

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/** Shows the gifting page's overlay (progress, or retry); type NONE hides it. */
class OverlayObserver(private val fragment: GiftingFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        // A null value changes nothing, so the overlay keeps its last state.
        value ?: return
        // With no fragment view, or no overlay inside it, the value is dropped.
        val overlay = fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay) ?: return
        overlay.setItem(value)
        overlay.visibility = if (value.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.GONE else View.VISIBLE
    }
}
