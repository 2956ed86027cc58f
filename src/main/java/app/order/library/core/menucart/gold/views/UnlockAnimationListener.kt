/*
 * Hands the end of the unlock bar's fill animation to the dialog, which ignores it once cancelled;
 * start and repeat are ignored.
 */
package app.order.library.core.menucart.gold.views

import android.view.animation.Animation

/** Tells the unlock dialog its bar is full. */
class UnlockAnimationListener(private val dialog: CancelableDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        dialog.onCountdownFinished()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
