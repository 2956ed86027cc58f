/*
 * Swaps a placeholder with a Lottie animation. The placeholder hides when playback starts; at the
 * end the animation view is hidden, stopped and rewound to progress 0, and the placeholder shows
 * again. Repeat and cancel do nothing.
 */
package app.recycler.decor

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LottieAnimationListener(val placeholderView: View, val lottieView: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
        lottieView.cancelAnimation()
        lottieView.setProgress(0f)
        placeholderView.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        placeholderView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }
}
