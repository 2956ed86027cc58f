/*
 * Sets the view to GONE once its animator ends, which Android also reports after a cancel.
 */
package app.crystal.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndListener constructor(
    val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
