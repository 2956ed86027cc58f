/*
 * Fades a view in while sliding it down into place, packaged as a Runnable so it can be posted. It
 * makes the view visible at zero alpha, then starts two 300 ms animators together: one moves y
 * from minus the view's height to 0, the other moves alpha from 0 to 1. The nested listener
 * applies each animator's values according to its mode, and the optional callback runs when the
 * alpha animation ends.
 */
package app.menucart.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class FadeInRunnable(val view: View, val onAnimationEnd: (() -> Unit)?) : Runnable {

    override fun run() {
        view.apply {
            alpha = 0f
            visibility = View.VISIBLE
        }
        // Takes the measured height, else a positive layout-params height, else 0. For example, an
        // unmeasured view with MATCH_PARENT (-1) gets 0, so it only fades and does not slide.
        val viewHeight =
                view.height.takeIf { it > 0 } ?: view.layoutParams.height.takeIf { it > 0 } ?: 0
        val valueAnimator = ValueAnimator.ofInt(-viewHeight, 0)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        valueAnimator?.apply {
            duration = 300L
        }
        alphaAnimator?.apply {
            duration = 300L
        }
        valueAnimator?.addUpdateListener(FadeUpdateListener(0, this))
        alphaAnimator?.addUpdateListener(FadeUpdateListener(1, this))
        alphaAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke()
            }
        })
        valueAnimator?.start()
        alphaAnimator?.start()
    }

    class FadeUpdateListener(private val mode: Int, private val target: FadeInRunnable) :
            ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            when (mode) {
                0 -> {
                    // This sets the absolute y, so the slide ends with the view's top at 0 in its
                    // parent.
                    target.view?.y = (animation.animatedValue as Int).toFloat()
                    target.view?.requestLayout()
                }
                1 -> {
                    target.view?.alpha = animation.animatedValue as Float
                    target.view?.requestLayout()
                }
            }
        }
    }
}
