/*
 * Slides a view upward while fading it out over 300 ms, then sets it to GONE. Both animators start
 * together and change the view through HideAnimationUpdateListener.
 */
package app.menucart.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class ViewHideAnimation(private val view: View) : Runnable {

    override fun run() {
        // Layout params can hold negative MATCH_PARENT or WRAP_CONTENT values, so the result is
        // clamped at 0. For example, height 0 with WRAP_CONTENT (-2) gives 0, and the view only
        // fades.
        val startHeight = (if (view.height > 0) view.height else view.layoutParams.height).let { if (it > 0) it else 0 }
        // A view at y 0 that is 120 px tall moves to y -120, just past its parent's top edge.
        val animationYProperty = ValueAnimator.ofInt(view.y.toInt(), -startHeight)
        val animationOpacityProperty = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.0f)

        animationYProperty.duration = 300L
        animationOpacityProperty.duration = 300L

        animationYProperty.addUpdateListener(HideAnimationUpdateListener(0, this))

        animationOpacityProperty.addUpdateListener(HideAnimationUpdateListener(1, this))

        animationOpacityProperty.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        })

        animationYProperty.start()
        animationOpacityProperty.start()
    }

    // type 0 moves the view along y, type 1 fades it out
    class HideAnimationUpdateListener(private val type: Int, private val viewHide: ViewHideAnimation) : ValueAnimator.AnimatorUpdateListener {

        /**
         * The casts depend on the pairing in run: type 0 must listen to the ofInt animator and
         * type 1 to the ofFloat one. Any other type throws on the first update.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            when (type) {
                0 -> {
                    viewHide.view.y = (animation.animatedValue as Int).toFloat()
                    viewHide.view.requestLayout()
                }
                1 -> {
                    viewHide.view.alpha = animation.animatedValue as Float
                    viewHide.view.requestLayout()
                }
                else -> throw NullPointerException()
            }
        }

    }
}
