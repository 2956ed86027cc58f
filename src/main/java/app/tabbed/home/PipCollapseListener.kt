/*
 * Finishes a PiP collapse the same way whether the animation ends or is cancelled. The small PiP
 * container returns to full alpha, the video controls switch to mode 1, the full-size container is
 * hidden and the activity's pipAnimator is cleared.
 */
package app.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

internal class PipCollapseListener(private val activity: HomeActivity, endBounds: RectF, scale: Float): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val binding = HomeActivity.getBinding(activity)
        binding.floatingPipContainer.root.alpha = 1f
        activity.handleVideoControls(1)

        val pipContainerFull = HomeActivity.getBinding(activity).floatingPipContainerFull
        pipContainerFull.root.visibility = View.GONE
        // Clearing it on both paths leaves pipAnimator null once this animation stops for any
        // reason.
        activity.pipAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        val binding = HomeActivity.getBinding(activity)
        binding.floatingPipContainer.root.alpha = 1f
        activity.handleVideoControls(1)

        val pipContainerFull = HomeActivity.getBinding(activity).floatingPipContainerFull
        pipContainerFull.root.visibility = View.GONE
        activity.pipAnimator = null
    }
}
