/*
 * Pushes each observed NitroOverlayData into the sheet's overlay view. Any non-zero overlay type
 * hides the cart button, and type 1 alone also empties the sheet's adapter.
 */
package app.tips.cart

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val overlayData = data as NitroOverlayData

        sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(overlayData)

        // A non-zero overlay type hides the cart button
        if (overlayData.overlayType != 0) {
            sheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
        }

        // Other non-zero types hide the button but keep the listed items.
        if (overlayData.overlayType == 1) {
            sheet.adapter.clearItems()
        }
    }
}
