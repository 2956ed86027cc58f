package com.application.zomato.tabbed.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A CoordinatorLayout behaviour that slides its view out downwards and back in. It remembers the
 * view it lays out as [child] and its laid-out top as [initialOffset]; [currentState] says
 * whether the view is shown, hidden or moving.
 */
class CustomBehavior<V : View> @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    enum class CURRENT_STATE {
        SHOWN,
        HIDDEN,
        ANIMATING
    }

    var currentState: CURRENT_STATE = CURRENT_STATE.SHOWN
    var child: V? = null
    var initialOffset: Int = 0

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        this.child = child
        parent.onLayoutChild(child, layoutDirection)
        initialOffset = child.top
        return true
    }

    /** Slides [child] back to its laid-out place. */
    fun slideIn(child: View) {
        animateTo(child, 0f, CURRENT_STATE.SHOWN)
    }

    /** Slides [child] down by its own height, out of view. */
    fun slideOut(child: View) {
        animateTo(child, child.height.toFloat(), CURRENT_STATE.HIDDEN)
    }

    private fun animateTo(child: View, translationY: Float, endState: CURRENT_STATE) {
        child.animate().cancel()
        currentState = CURRENT_STATE.ANIMATING
        child.animate()
            .translationY(translationY)
            .setDuration(ANIMATION_DURATION)
            .withEndAction { currentState = endState }
            .start()
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
