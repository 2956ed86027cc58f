package com.zomato.ui.lib.molecules

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A loading placeholder: holds [ShimmerChildView] bars and, while shimmering, pulses their alpha.
 * The pulse runs only between [startShimmer] and [stopShimmer] and stops when the view is detached.
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    val isShimmerStarted: Boolean
        get() = animator?.isStarted == true

    fun startShimmer() {
        if (isShimmerStarted) return
        animator = ValueAnimator.ofFloat(1f, 0.4f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { alpha = it.animatedValue as Float }
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        alpha = 1f
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }
}
