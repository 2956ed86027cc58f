/*
 * Reloads the cart through the view model whenever the overlay is clicked, whatever overlay data
 * is passed; nothing happens without a view model.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class RefreshOverlayListener<P : NitroOverlayData>(val fragment: CartView) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {

    override fun onOverlayClick(overlayData: NitroOverlayData) {
        fragment.getCartViewModel()?.refresh()
    }
}
