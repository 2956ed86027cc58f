/*
 * Expands the fragment's bottom sheet to the full screen height when true is passed, and otherwise
 * collapses it to a stored or computed height.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetStateHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(add: Boolean) {
        fragment.apply {
            if(add) {
                setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED, ViewUtils.getScreenHeight())
            }else{
                // If viewModel or its scroll position is null, the height falls back to half of
                // availableHeight; for example, 1600 gives 800.
                setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED, viewModel?.getScrollPosition()?:((availableHeight)*0.5).toInt())
            }
        }
    }
}
