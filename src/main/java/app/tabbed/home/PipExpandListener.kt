/*
 * Finishes a PiP expand animation. On both end and cancel it hands a click to pipVideoVm unless a
 * non-container video model is active, then clears the activity's pipAnimator.
 */
package app.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

internal class PipExpandListener(private val activity: HomeActivity, bounds: RectF, private val startBounds: RectF, scale: Float): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.handleVideoControls(2)
        if (!VideoPreferences.Companion.isNonContainerVMActive()) {
            activity.pipVideoVm?.handleVideoClick()
        }
        activity.pipAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancel while the activity is stopped (null counts as not stopped) forces the finished
        // expanded layout. The full container is shown unscaled at the top-left of startBounds,
        // the small one is made transparent and the controls are set to mode 2. A cancel at any
        // other time leaves the views where the animation stopped.
        if (activity.activityIsStopped == true) {
            val pipContainerFull = HomeActivity.getBinding(activity).floatingPipContainerFull
            pipContainerFull.root.visibility = View.VISIBLE
            pipContainerFull.root.y = startBounds.top
            pipContainerFull.root.x = startBounds.left
            pipContainerFull.root.scaleY = 1f
            pipContainerFull.root.scaleX = 1f

            HomeActivity.getBinding(activity).floatingPipContainer.root.alpha = 0f
            activity.handleVideoControls(2)
        }
        if (!VideoPreferences.Companion.isNonContainerVMActive()) {
            activity.pipVideoVm?.handleVideoClick()
        }
        activity.pipAnimator = null
    }
}
