/*
 * Animator listener that keeps the behavior's state in step with an animation: ANIMATING while it
 * runs and HIDDEN once it ends.
 */
package app.tabbed.observers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.application.zomato.tabbed.fragment.CustomBehavior

class BehaviorStateListener(
    private val behavior: CustomBehavior<*>,
    view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still leaves
        // the state HIDDEN.
        behavior.currentState = CustomBehavior.CURRENT_STATE.HIDDEN
    }

    override fun onAnimationStart(
        animation: Animator) {
        behavior.currentState = CustomBehavior.CURRENT_STATE.ANIMATING
    }
}
