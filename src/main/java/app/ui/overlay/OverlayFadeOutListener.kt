package app.ui.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides [overlay] once its fade-out [animation] ends and detaches itself from the animation, so a
 * reused animator does not hide the overlay again.
 */
class OverlayFadeOutListener(
    private val overlay: View,
    private val animation: Animator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        overlay.visibility = View.GONE
        animation.removeListener(this)
    }
}
