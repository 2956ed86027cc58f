/*
 * Tells the cart fragment's helper when the bottom sheet is hidden; sliding is ignored.
 */
package app.menucart.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.CartFragment

class CartSheetCallback(private val cartFragment: CartFragment, index: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, state: Int) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN
        if (state == 5) {
            // States such as expanded, collapsed or dragging do nothing.
            cartFragment.getCartHelper().onSheetHidden()
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {
    }
}
