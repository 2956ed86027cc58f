/*
 * When run, attaches a bottom-sheet callback to the view's parent. Dragging the dessert sheet
 * until it is hidden then sets Swipe as the dismissal mode and dismisses the fragment.
 */
package app.menucart.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.viewmodels.DessertSuperAddOnViewModel
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment

class DessertSheetDismissRunnable(
    val fragment: DessertSuperAddOnFragment,
    val view: View
): Runnable {
    override fun run() {
        // The behavior belongs to the parent container, not the view itself. The cast needs a
        // parent, so this must run after the view is attached.
        val bottomSheetView = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheetView)
        // setBottomSheetCallback replaces any callback set earlier, and slide events are ignored.
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    fragment.viewModel?.setDismissalMode(DessertSuperAddOnViewModel.DismissalMode.Swipe)
                    fragment.dismiss()
                }
            }
        })
    }
}
