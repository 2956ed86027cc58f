/*
 * Sends each overlay state to the fragment's NitroOverlay view and keeps the rest of the screen in
 * step with it. The cart button container is shown only for overlayType 0. Type 1 also empties the
 * adapter.
 */
package app.wallet.cart.ui2

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class CartOverlayObserver<T>(private val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(t: T){
        val overlayData = t as NitroOverlayData?
        (fragment.view?.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>).setItem(overlayData)

        if(overlayData!!.overlayType != 0) {
            fragment.view!!.findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE
        }

        // This runs after the visibility change, so type 1 both hides the container and removes
        // every list item.
        if(overlayData.overlayType == 1) {
            fragment.adapter.clearItems()
        }
    }
}
