/*
 * Slides the floating picture-in-picture container off screen while fading it out, then either
 * tears the video down or only signals a move. The run method marks the activity as transitioning,
 * works out a start and end coordinate from the swipe direction, and starts a 500 ms offset
 * animator and a 500 ms alpha animator together. Both animators report through the nested
 * listener, whose mode decides whether each frame writes position or alpha onto the container.
 * When the fade ends, a dismiss logs tracking, ends and clears both video view models, a
 * non-dismiss only tells them a move started, and in both cases the given view is hidden.
 */
package app.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.auth.social.trackDismissEvent
import app.ui.json.holder.JsonHolder
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivity.SwipeDirection
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth

class PipDismissRunnable(val activity: HomeActivity, val dismiss: Boolean, val direction: HomeActivity.SwipeDirection, val view: View, val status: HomeActivity.PIPDismissStatus) : Runnable {
    override fun run() {
        activity.isTransitioning = true
        if (dismiss) {
            activity.saveVideoDismissedOnce()
        }
        // remove view in a very cool animataion
        val viewSize = if (direction in listOf(SwipeDirection.LEFT, SwipeDirection.RIGHT)) {
            // Horizontal swipes use width and vertical ones height; an unmeasured view falls back
            // to its layout params, and to 0 when those are not positive either (MATCH_PARENT is
            // -1, WRAP_CONTENT is -2).
            view.width.takeIf { it > 0 } ?: view.layoutParams.width.takeIf { it > 0 } ?: 0
        } else {
            view.height.takeIf { it > 0 } ?: view.layoutParams.height.takeIf { it > 0 } ?: 0
        }

        // RIGHT travels to the screen width and BOTTOM to the screen height; LEFT and TOP travel
        // by the view's own size, which the sign below turns negative.
        val targetSize = direction.takeIf { it == SwipeDirection.RIGHT }?.let {
            getScreenWidth(activity)
        } ?: direction.takeIf { it == SwipeDirection.BOTTOM }?.let {
            activity.getScreenHeight()
        } ?: viewSize

        val currentPosition = direction.takeIf { it in listOf(SwipeDirection.LEFT, SwipeDirection.RIGHT) }?.let {
            view.x.toInt()
        } ?: view.y.toInt()

        // Sign of the end point: -1 for LEFT and TOP, 1 otherwise. E.g. a 300 px wide view at x =
        // 40 swiped LEFT animates 40 to -300; swiped RIGHT on a 1080 px screen it animates 40 to
        // 1080.
        val targetCoordinates = direction.takeIf { it in listOf(SwipeDirection.LEFT, SwipeDirection.TOP) }?.let {
            -1
        } ?: 1

        // Integer animator, so the start position is truncated to whole pixels.
        val offsetAnimator = ValueAnimator.ofInt(currentPosition, targetSize * targetCoordinates)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        offsetAnimator.duration = 500
        alphaAnimator.duration = 500

        // Mode 0 writes position and mode 1 writes alpha; both write to the binding's floating
        // container, while the alpha animator also fades the passed view itself.
        offsetAnimator.addUpdateListener(PipAnimatorUpdateListener(0, this@PipDismissRunnable))
        alphaAnimator.addUpdateListener(PipAnimatorUpdateListener(1, this@PipDismissRunnable))

        // Only the fade has an end listener; both animators share the same duration, so they
        // finish together.
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (dismiss) {
                    if (activity.pipVideoVm != null && activity.fullVideoVm != null) {
                        // Tracking is sent only when both view models exist, and before they are
                        // ended and nulled below.
                        JsonHolder.helper?.getTracker()?.let { tracker ->
                            tracker.trackDismissEvent(
                                    activity.mediaOverlay?.dismissButton,
                                    mapOf(
                                            "var2" to activity.isFullPip.toString(),
                                            "var3" to activity.getPlaybackSeconds().toString(),
                                            "var4" to status.toString()
                                    )
                            )
                        }
                    }
                    activity.pipVideoVm?.endPipOnPipDestroy()
                    activity.fullVideoVm?.endPipOnPipDestroy()
                    // Nulled after ending so the activity keeps no reference to the finished
                    // players.
                    activity.pipVideoVm = null
                    activity.fullVideoVm = null
                } else {
                    activity.pipVideoVm?.onPipViewMoveStart()
                    activity.fullVideoVm?.onPipViewMoveStart()
                }
                view.visibility = View.GONE
            }
        })
        offsetAnimator.start()
        alphaAnimator.start()
    }

    /**
     * One class serves both animators; mode 0 expects Int values and mode 1 Float values, matching
     * the ofInt and ofFloat animators above.
     */
    class PipAnimatorUpdateListener(val mode: Int, val owner: PipDismissRunnable) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            when (mode) {
                0 -> {
                    // offset
                    if (owner.direction in listOf(SwipeDirection.LEFT, SwipeDirection.RIGHT)) {
                        owner.activity.binding.floatingPipContainer.root.x = (animation.animatedValue as Int).toFloat() // x
                    } else {
                        owner.activity.binding.floatingPipContainer.root.y = (animation.animatedValue as Int).toFloat() // y
                    }
                }
                1 -> {
                    // alpha
                    owner.activity.binding.floatingPipContainer.root.alpha = (animation.animatedValue as Float)
                }
                else -> {
                    throw NullPointerException()
                }
            }
            // Requested after every frame of either animator.
            owner.activity.binding.floatingPipContainer.root.requestLayout()
        }
    }
}
