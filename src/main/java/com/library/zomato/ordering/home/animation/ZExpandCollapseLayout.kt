package com.library.zomato.ordering.home.animation

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A header above a list that slides up out of view as the list scrolls down and slides back as it
 * scrolls up. [currentOffset] runs from 0 (fully shown) to -[maxOffset] (fully hidden) and is
 * applied as the view's translationY.
 */
class ZExpandCollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    /** How far the header can slide up: its own height. */
    val maxOffset: Int
        get() = height

    var currentOffset: Int = 0
        private set

    val isAnimating: Boolean
        get() = animator?.isRunning == true

    /** A scroll up by more than the expand threshold, while the header is not fully shown, expands it. */
    fun shouldExpand(dy: Int): Boolean = dy < -EXPAND_THRESHOLD_PX && currentOffset != 0

    /** Moves the header with the list by [dy]; scrolling up near the top shows it fully. */
    fun handleScroll(dy: Int, isNearTop: Boolean) {
        if (isAnimating) return
        if (dy < 0 && isNearTop) {
            expand()
            return
        }
        setOffset((currentOffset - dy).coerceIn(-maxOffset, 0))
    }

    fun expand() = animateTo(0)

    fun collapse() = animateTo(-maxOffset)

    /** Shows the header at once, stopping any running animation. */
    fun reset() {
        animator?.cancel()
        animator = null
        setOffset(0)
    }

    private fun animateTo(target: Int) {
        if (currentOffset == target && !isAnimating) return
        animator?.cancel()
        val duration = if (maxOffset == 0) 0L else ANIMATION_DURATION_MS * abs(target - currentOffset) / maxOffset
        animator = ValueAnimator.ofInt(currentOffset, target).apply {
            this.duration = duration
            addUpdateListener { setOffset(it.animatedValue as Int) }
            start()
        }
    }

    private fun setOffset(offset: Int) {
        currentOffset = offset
        translationY = offset.toFloat()
    }

    companion object {
        private const val EXPAND_THRESHOLD_PX = 20
        private const val ANIMATION_DURATION_MS = 200L
    }
}
