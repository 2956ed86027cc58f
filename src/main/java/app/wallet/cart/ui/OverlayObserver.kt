/*
 * Applies overlay state to the cart bottom sheet. The overlay view shows the data, the cart button
 * container is visible only when the overlay type is 0, and type 1 also empties the adapter.
 */
package app.wallet.cart.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver(val fragment: EvlaVikCartBottomSheetFragment): Observer<NitroOverlayData?> {
    override fun onChanged(t: NitroOverlayData?) {
        val overlay = fragment.`_$_findCachedViewById`(R.id.overlay) as NitroOverlay<NitroOverlayData>
        overlay.setItem(t)
        // Null data has already been passed to setItem by this point, and then it throws here.
        val overlayData: NitroOverlayData = t!!
        if (overlayData.overlayType != 0) {
            val cartButtonContainer = fragment.`_$_findCachedViewById`(R.id.cartButtonContainer) as LinearLayout
            cartButtonContainer.visibility = View.GONE
        } else {
            val cartButtonContainer = fragment.`_$_findCachedViewById`(R.id.cartButtonContainer) as LinearLayout
            cartButtonContainer.visibility = View.VISIBLE
        }

        // Other nonzero types hide the button but leave the list items in place.
        if (overlayData.overlayType == 1) {
            fragment.adapter.clearItems()
        }
    }
}
