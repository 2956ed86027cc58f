package app.order.lib.core.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Once the dimming overlay has faded out it stops taking touches: it is hidden. */
class OverlayFadeListener(private val overlay: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        overlay.visibility = View.GONE
    }
}
