package app.ui.binding

import android.view.View
import android.view.animation.Animation

/**
 * Shows or hides [view] around a slide animation: a view sliding in ([show]) is shown as the
 * animation starts, one sliding out is removed from the layout (GONE) once it ends.
 */
class VisibilityAnimationListener(private val view: View, private val show: Boolean) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (show) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!show) view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
