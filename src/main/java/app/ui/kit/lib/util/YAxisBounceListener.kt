package app.ui.kit.lib.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator

/**
 * When a lift of [view] ends (or is cancelled), drops it back to its resting place with a bounce.
 */
class YAxisBounceListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f).apply {
            interpolator = BounceInterpolator()
            duration = DROP_DURATION_MS
        }.start()
    }

    companion object {
        const val DROP_DURATION_MS = 700L
    }
}
