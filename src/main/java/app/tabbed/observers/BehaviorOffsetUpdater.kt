/*
 * Animator update listener that, on every frame, sets the view's height to the behavior's initial
 * offset minus the animator's current value.
 */
package app.tabbed.observers

import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.tabbed.fragment.CustomBehavior

class BehaviorOffsetUpdater(
    private val behavior: CustomBehavior<*>,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values or the cast throws; for example, initialOffset 200
        // and an animated value of 50 give a height of 150.
        q8.b0.a.setLayoutHeight(view, behavior.initialOffset - (animator.animatedValue as Int))
    }
}
