/*
 * Starts an automatic transition on the list only while the view model reports refreshing with
 * exactly three active items. Otherwise the list's layout changes apply without animation.
 */
package app.crystal.ui

import android.transition.AutoTransition
import android.transition.TransitionManager
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

/***
 * Animates layout changes of the bottom sheet's list.
 */
class SheetStateTransitionObserver(private val fragment: CrystalBottomSheetFragmentV2) : Observer<Boolean?> {

    /**
     * The incoming Boolean is never read; only the view model's state decides.
     */
    override fun onChanged(b: Boolean?) {
        if (fragment.viewModel?.getIsRefreshing() == true
            && fragment.viewModel?.getActiveItemCount() == 3
        ) {
            // beginDelayedTransition records the list's current layout and animates to whatever
            // changes follow in the next frame.
            TransitionManager.beginDelayedTransition(
                fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView),
                AutoTransition()
            )
        }
    }
}
