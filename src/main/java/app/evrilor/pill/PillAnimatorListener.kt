/*
 * Listens to the collapse set and switches the pill between its expanded and collapsed interaction
 * states. At start it marks the holder as not collapsed and shows the gradient background. At end
 * it hides the widened container, marks the holder collapsed and moves clickability from the
 * container to the icon.
 */
package app.evrilor.pill

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

 class PillAnimatorListener(
    private val holder: EvriLorPillViewHolder,
    objectAnimator: ObjectAnimator,
    colorAnimator: ValueAnimator,
    colorAnimator1: ValueAnimator,
    objectAnimator2: ObjectAnimator,
    objectAnimator3: ObjectAnimator,
    objectAnimator4: ObjectAnimator,
    objectAnimator5: ObjectAnimator,
    objectAnimator6: ObjectAnimator

) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator ) {
        holder.isCollapsed = false
        holder.pillBackgroundView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.pillContainer.visibility = View.GONE
        holder.isCollapsed = true
        holder.pillIconView.isClickable = true
        holder.pillContainer.isClickable = false
    }

    /**
     * Android calls onAnimationEnd after a cancel, so a cancelled collapse still ends in the
     * collapsed state.
     */
    override fun onAnimationCancel(animation: Animator) {
        // No action needed on cancel
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No action needed for repeat

    }
}
