/*
 * Each animated integer becomes the bottom sheet's peek height, and state 4 is requested again on
 * every frame.
 */
package app.menucart.callbacks

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetAnimationListener(val bottomSheet: BottomSheetBehavior<*>?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        bottomSheet?.setPeekHeight(animator.animatedValue as Int)
        bottomSheet?.setState(4)
    }
}
