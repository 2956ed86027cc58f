/*
 * Relays the start and end of the view's height animation to its interaction listener, passing
 * whatever data is bound at that moment.
 */
package app.snippet.vallavo.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationStateListener(private val view: VallaVoType5View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Set on end so that setData's exactly-false check skips replaying it.
        view.currentData?.isAlreadyAnimated = true
        view.interaction?.onVallaVoType5AnimationFinished(view.currentData)
    }

    override fun onAnimationStart(animation: Animator) {
        view.interaction?.onVallaVoType5AnimationStarted(view.currentData)
    }
}
