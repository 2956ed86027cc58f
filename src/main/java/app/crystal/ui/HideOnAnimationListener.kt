/*
 * Hides the lottie view once its animation ends or is cancelled, so a stopped animation never
 * stays on screen.
 */
package app.crystal.ui

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

class HideOnAnimationListener(
    private val view: ZLottieAnimationView?,
    data: AnimationData,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // GONE also frees the view's layout space.
        view?.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
        view?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
