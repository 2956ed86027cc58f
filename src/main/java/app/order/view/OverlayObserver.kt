/*
 * Updates the fragment's overlay from each emitted NitroOverlayData and shows the overlay only
 * when its type is 1.
 */
package app.order.view

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(private val fragment: OrderForSomeOneFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(overlayData: NitroOverlayData?) {
        // Data is set only when it is non-null and the found view casts to NitroOverlay. When
        // fragment.view is null, every step is skipped.
        overlayData?.let {
            ((fragment.view
                    ?.findViewById<View?>(R.id.parent_overlay) as? NitroOverlay<NitroOverlayData>)
                ?.setItem(overlayData))
        }
        // Visibility is decided even for null data. Null data, or any type other than 1 (for
        // example 0 or 2), hides the overlay with GONE.
        when (overlayData?.overlayType) {
            1 -> fragment.view
                ?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)
                ?.setVisibility(View.VISIBLE)
            else -> fragment.view
                ?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)?.setVisibility(View.GONE)
        }
    }
}
