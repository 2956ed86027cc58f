package app.menu.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Gives the view its target visibility once its show/hide animation ends. */
class VisibilityAnimatorListener(private val view: View?, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = visibility
    }
}
