/*
 * Builds Android property animators that fade, scale or move a view vertically, and returns them
 * without starting them. Callers start each animator themselves or combine several in their own
 * AnimatorSet. The bounce helpers reuse translateY and scaleXY with a fixed starting value.
 * fadeOut can attach a listener that sets the view to GONE once the fade ends. The decelerate and
 * linear interpolators are shared companion instances that callers can pass in.
 */
package app.ui.rv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class AnimationUtils2 {

    companion object{

        val decelerateInterpolator = DecelerateInterpolator()
        private val accelerateInterpolator = AccelerateInterpolator()
        val linearInterpolator = LinearInterpolator()

        /**
         * Sets a GONE or INVISIBLE view to VISIBLE at once, because a hidden view would show no
         * fade; alpha runs from 0 to 1 only after the caller starts the returned animator.
         */
        fun fadeIn(view: View, duration: Long): Animator {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            val fadeAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            fadeAnimation.duration = duration
            return fadeAnimation
        }

        /**
         * When hideView is true, the view becomes GONE at the end of the fade and stops taking
         * layout space; otherwise it stays laid out at alpha 0.
         */
        fun fadeOut(view: View, duration: Long, hideView: Boolean): Animator {
            val fadeAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            if (hideView) {
                fadeAnimation.addListener(VisibilityGoneListener(view))
            }
            fadeAnimation.duration = duration
            return fadeAnimation
        }

        /**
         * Uses the same values for SCALE_X and SCALE_Y inside one AnimatorSet, so values 1f, 1.2f
         * grow both axes together by 20%; the set's duration applies to both child animators.
         */
        fun scaleXY(view: View, duration: Long, vararg values: Float): Animator {
            val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, *values)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            animatorSet.duration = duration
            return animatorSet
        }

        /**
         * Animates TRANSLATION_Y through the given pixel values; a null interpolator leaves
         * ObjectAnimator's default interpolator in place.
         */
        fun translateY(view: View, duration: Long, interpolator: Interpolator?,
                       vararg values: Float): Animator {
            val fadeAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
            fadeAnimation.duration = duration
            if (interpolator != null) {
                fadeAnimation.interpolator = interpolator
            }
            return fadeAnimation
        }

        /**
         * onAnimationEnd also runs after a cancel, so a cancelled fade hides the view as well.
         */
        private class VisibilityGoneListener(private val view: View) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.visibility = View.GONE
            }
        }

        /** Lifts [viewToAnimate] by [translationY] px (negative is up) over [animDuration] ms; not started. */
        fun yAxisBounce(viewToAnimate: View, animDuration: Long, interpolator: Interpolator?, translationY: Float): Animator =
            translateY(viewToAnimate, animDuration, interpolator, 0f, translationY)

        /** Grows [viewToAnimate] to [maxZoom] times its size over [animDuration] ms; not started. */
        fun zAxisBounce(viewToAnimate: View, animDuration: Long, maxZoom: Float): Animator =
            scaleXY(viewToAnimate, animDuration, 1f, maxZoom)
    }

}
