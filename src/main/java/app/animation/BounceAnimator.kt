package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import kotlin.math.cos
import kotlin.math.exp

/**
 * A "press" bounce on a view: it shrinks to a scale and springs back to full size with a damped
 * wobble. The listener (if any) hears the animation's start and end.
 */
class BounceAnimator private constructor(private val listener: Animator.AnimatorListener?) {

    /**
     * Bounces [view] for [duration] ms from [startScale] back to 1; [amplitude] is how far the wobble
     * overshoots and [frequency] how fast it settles (smaller settles later).
     */
    fun bounce(view: View, duration: Long, startScale: Float, amplitude: Float, frequency: Float) {
        val interpolator = BounceInterpolator(amplitude.toDouble(), frequency.toDouble())
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, startScale, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, startScale, 1f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            this.duration = duration
            this.interpolator = interpolator
            listener?.let { addListener(it) }
            start()
        }
    }

    /** Damped oscillation: 1 - e^(-t/a) * cos(w t), reaching 1 as t -> 1. */
    private class BounceInterpolator(private val amplitude: Double, private val frequency: Double) : TimeInterpolator {
        override fun getInterpolation(time: Float): Float {
            val a = if (amplitude <= 0) 0.01 else amplitude
            val w = if (frequency <= 0) 10.0 else 1.0 / frequency
            return (-1 * exp(-time / a) * cos(w * time) + 1).toFloat()
        }
    }

    companion object {
        @JvmStatic
        fun create(listener: Animator.AnimatorListener?): BounceAnimator = BounceAnimator(listener)
    }
}
