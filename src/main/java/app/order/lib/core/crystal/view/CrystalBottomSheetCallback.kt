/*
 * Listens to the page's bottom sheet and, each time the sheet comes to rest, gives the view model
 * the current peek height and then a state update; with no view model, nothing is sent.
 */
package app.order.lib.core.crystal.view

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/** Tells the page's view model each settled state of the bottom sheet and its peek height. */
class CrystalBottomSheetCallback(
    private val behavior: BottomSheetBehavior<ViewGroup>,
    private val fragment: CrystalFragmentV2
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging and settling are passing states, so they are skipped.
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) return
        fragment.viewModel?.onPeekHeightChanged(behavior.peekHeight)
        fragment.viewModel?.onBottomSheetStateUpdated()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
