/*
 * Watches bottom sheet state changes and tells the host activity it was dismissed once the sheet
 * is fully hidden.
 */
package app.order.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment

class BottomSheetCallback(private val fragment: OrderForSomeOneFragment, peekHeight: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the hidden state acts. If the activity does not implement DismissListener, the as?
        // cast yields null and nothing happens.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            (fragment.activity as? OrderForSomeOneFragment.DismissListener)?.onDismissed()
        }
    }
}
