/*
 * On each animation frame, stores the animator's Int value as the view's offset at index shift and
 * redraws. Animated values that are not Int fail the cast.
 */
package ui.pager.indicator.shape

import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2

class OverflowIndicatorUpdateListener(
    private val shift: Int,
    state: IndicatorLayoutState,
    private val indicatorView: OverflowPagerIndicatorV2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        indicatorView.indicatorOffsets[shift] = animation.animatedValue as Int
        indicatorView.invalidate()
    }
}
