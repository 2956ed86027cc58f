package com.application.zomato.newRestaurant.bottomsheet

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands the bottom sheet held in [parent] (the child whose behavior is a BottomSheetBehavior);
 * posted once the sheet has been laid out with its height.
 */
class BottomSheetExpandRunnable(private val parent: CoordinatorLayout) : Runnable {
    override fun run() {
        for (index in 0 until parent.childCount) {
            val behavior = (parent.getChildAt(index).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            if (behavior is BottomSheetBehavior<*>) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
