/*
 * Sizes the fragment's bottom sheet when run. It computes a peek height as a fraction of the
 * screen height, then applies it to the sheet behavior of the view's parent and to the view
 * itself.
 */
package app.order.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetSetup(val fragment: OrderForSomeOneFragment, val view: View) : Runnable {
    override fun run() {
        // Example: a 2000 px screen with bottomSheetRatio 0.6 gives a peek height of 1200. toInt
        // drops any fractional part.
        val peekHeight: Int = (ViewUtils.getScreenHeight() * fragment.bottomSheetRatio).toInt()
        // If the parent is not a View, the behavior is null and only the view's own height is set.
        val behavior = (view.parent as? View)?.let { BottomSheetBehavior.from(it) }
        behavior?.apply {
            setPeekHeight(peekHeight)
            isHideable = true
            addBottomSheetCallback(BottomSheetCallback(fragment, peekHeight))
        }
        ViewUtils.setLayoutHeight(view, peekHeight)
    }

}
