package q8.j.j

import android.view.View
import androidx.core.view.NestedScrollingChildHelper

/**
 * Obfuscated name of androidx NestedScrollingChildHelper, as a thin subtype mapping the names the
 * app calls: [a] dispatchNestedFling, [b] dispatchNestedPreFling, [c] dispatchNestedPreScroll,
 * [e] dispatchNestedScroll, [h] hasNestedScrollingParent, [j] startNestedScroll(axes, type),
 * [k] stopNestedScroll(type); the field [c] is the view it serves and [d] its nested-scrolling flag.
 */
class i(view: View) : NestedScrollingChildHelper(view) {

    @JvmField
    val c: View = view

    var d: Boolean
        get() = isNestedScrollingEnabled
        set(value) {
            super.setNestedScrollingEnabled(value)
        }

    fun a(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        dispatchNestedFling(velocityX, velocityY, consumed)

    fun b(velocityX: Float, velocityY: Float): Boolean = dispatchNestedPreFling(velocityX, velocityY)

    fun c(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    fun e(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean =
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    fun h(): Boolean = hasNestedScrollingParent()

    fun j(axes: Int, type: Int): Boolean = startNestedScroll(axes, type)

    fun k(type: Int) {
        stopNestedScroll(type)
    }
}
