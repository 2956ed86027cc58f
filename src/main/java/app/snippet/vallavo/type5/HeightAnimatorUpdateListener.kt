/*
 * Turns each animator tick into a new layout height for one view, measured from a fixed start
 * height.
 */
package app.snippet.vallavo.type5

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener(private val view: View?, private val startHeigt: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The view shrinks from its start height as the animated value grows
        val animatedValue = startHeigt - (animator.animatedValue as Int)
        if (view != null) {
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                // For example, with startHeigt 300 and values running from 300 to 0, the height
                // goes from 0 to 300.
                layoutParams.height = animatedValue
                view.layoutParams = layoutParams
            }
        }
    }
}
