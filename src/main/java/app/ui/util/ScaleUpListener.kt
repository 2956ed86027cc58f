/*
 * Listens for another animation to end, then starts a bouncing scale-up of an image view to full
 * size on both axes. The start, cancel and repeat callbacks do nothing.
 */
package app.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView

/**
 * Once the preceding animation ends, scales the image back to full size with a bounce.
 */
class ScaleUpListener(
    private var dropsToAnimate: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}

    /**
     * A new set is built each time, so every end of the watched animation replays the 700 ms
     * bounce with both axes moving together.
     */
    override fun onAnimationEnd(animation: Animator?) {
        val scaleUpDropsSet = AnimatorSet()
        scaleUpDropsSet.interpolator = BounceInterpolator()
        val scaleXAnimator = dropsToAnimate.scaleX(1f, 700L)
        val scaleYAnimator = dropsToAnimate.scaleY(1f, 700L)
        scaleUpDropsSet.playTogether(scaleXAnimator, scaleYAnimator)
        scaleUpDropsSet.start()
    }

    private fun View.scaleX(x: Float, duration: Long): ObjectAnimator {
        // Only the X helper restores visibility, and it runs first, so the view is visible before
        // the set starts.
        if (visibility == View.GONE || visibility == View.INVISIBLE) visibility = View.VISIBLE
        return ObjectAnimator.ofFloat(this, View.SCALE_X, x).apply {
            this.duration = duration
        }
    }

    private fun View.scaleY(y: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, View.SCALE_Y, y).apply {
            this.duration = duration
        }
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}

}
