/*
 * A CoordinatorLayout that is also a nested-scrolling child, so scrolls, pre-scrolls and flings
 * from its own nested-scrolling descendants are handled by its behaviors and then passed up to an
 * outer nested-scrolling parent through a NestedScrollingChildHelper. For pre-scrolls, the amounts
 * consumed locally and by the outer parent are added into the caller's consumed array. Starting a
 * nested scroll here also starts one upward, and stopping one stops the upward one. The upward
 * start and stop always pass type 0, even when the inner scroll has another type.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingChild

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild {
    /**
     * Holds the upward nested-scrolling state, such as the enabled flag and the current outer
     * parent; each NestedScrollingChild method here delegates to it.
     */
    @JvmField
    var childHelper = NestedScrollingChildHelper(this)

    init {
        // This calls the overridden setter, which reads childHelper; it works because the field
        // initializer above runs before this init block.
        setNestedScrollingEnabled(true)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) = childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) = childHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ) = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun hasNestedScrollingParent() = childHelper.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled() = childHelper.isNestedScrollingEnabled

    /**
     * Once the local behaviors finish, the upward nested scroll is stopped too, so the outer
     * parent is not left mid-scroll.
     */
    override fun onStopNestedScroll(target: View) = super.onStopNestedScroll(target).also {
        stopNestedScroll()
    }

    override fun onStopNestedScroll(target: View, type: Int) = super.onStopNestedScroll(target, type).also {
        stopNestedScroll()
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        // The first pair collects what the behaviors consume and the second what the outer parent
        // consumes, each offered the full dx and dy; for example, with dy 30, behaviors taking 10
        // and the parent taking 15, consumed[1] becomes 25.
        Array(2) { IntArray(2) }.also {
            super.onNestedPreScroll(target, dx, dy, it.component1())
            dispatchNestedPreScroll(dx, dy, it.component2(), null)
            consumed.apply {
                this[0] = it.component1()[0] + it.component2()[0]
                this[1] = it.component1()[1] + it.component2()[1]
            }
        }
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        Array(2) { IntArray(2) }.also {
            // The type reaches the behaviors only; the upward dispatch on the next line uses the
            // helper's default type.
            super.onNestedPreScroll(target, dx, dy, it.component1(), type)
            dispatchNestedPreScroll(dx, dy, it.component2(), null)
            consumed.apply {
                this[0] = it.component1()[0] + it.component2()[0]
                this[1] = it.component1()[1] + it.component2()[1]
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // The same consumed and unconsumed values the behaviors saw are forwarded upward, with no
        // window offset tracked.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    /**
     * Super runs first, and the upward dispatch sits left of the ||, so it always runs; the result
     * is true if the outer parent or the behaviors consumed the fling.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ) = super.onNestedFling(target, velocityX, velocityY, consumed).let { dispatchNestedFling(velocityX, velocityY, consumed) || it }

    override fun onNestedPreFling(
        target: View,
        velocityX: Float,
        velocityY: Float
    ) = super.onNestedPreFling(target, velocityX, velocityY).let { dispatchNestedPreFling(velocityX, velocityY) || it }

    /**
     * startNestedScroll comes first in the || so the upward scroll starts whatever onStartNestedScroll returns.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int) =
        onStartNestedScroll(child, target, nestedScrollAxes, 0).let { startNestedScroll(nestedScrollAxes) || it }

    /**
     * The upward start is left of the ||, so it runs whatever the behaviors decide; the result is
     * true if either accepts.
     */
    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) = super.onStartNestedScroll(child, target, axes, type).let { startNestedScroll(axes) || it }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // A running upward scroll is stopped before the flag changes, so no parent keeps a scroll
        // that can no longer be dispatched to.
        if (childHelper.isNestedScrollingEnabled) {
            stopNestedScroll()
        }
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int) = childHelper.startNestedScroll(axes, 0)

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll(0)
    }
}
