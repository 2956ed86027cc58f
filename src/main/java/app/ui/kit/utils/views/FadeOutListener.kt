package app.ui.kit.utils.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides [view] once its fade-out has ended. */
class FadeOutListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
