/*
 * Runs the overlay animations. fadeTo runs a 200 ms property animation on the fade view and sets
 * its visibility at the ends. The skip methods run a view fade-in and fade-out set plus a
 * horizontal scale pulse on the optional left or right skip view. A null skip view makes its
 * method do nothing.
 */
package video.player.controls.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet

class ViewFadeAnimator(
    private val fadeView: View,
    private val leftSkipView: View?,
    private val rightSkipView: View?
) : VideoFadeControl {

    override fun fadeTo(alpha: Float) {
        fadeView.animate()
            .alpha(alpha)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Only full targets change visibility. A target of 1 shows the view before it
                    // fades in, 0 removes it after it fades out, and any other alpha leaves
                    // visibility unchanged.
                    if (alpha == 1f) {
                        fadeView.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (alpha == 0f) {
                        fadeView.visibility = View.GONE
                    }
                }
            })
            .setDuration(200)
            .start()
    }

    override fun showLeftSkip() {
        leftSkipView?.let {
            // Cancels any running fade set, so a repeated skip restarts from the view's current
            // alpha.
            it.clearAnimation()

            val animationSet = AnimationSet(true)

            val fadeIn = AlphaAnimation(it.alpha, 1f).apply {
                duration = 500
                setAnimationListener(ShowOnStartListener(it))
            }

            val fadeOut = AlphaAnimation(1f, 0f).apply {
                // Begins when the fade-in ends at 500 ms, so the view fades out by 1 000 ms, when
                // HideOnEndListener sets it GONE.
                startOffset = 500
                duration = 500
                setAnimationListener(HideOnEndListener(it))
            }

            animationSet.addAnimation(fadeIn)
            animationSet.addAnimation(fadeOut)

            it.startAnimation(animationSet)

            // The reset makes the pulse grow from normal width even if an earlier pulse was cut
            // short.
            it.scaleX = 1f // reset before pulsing

            it.animate()
                .scaleX(1.2f)
                .setDuration(500)
                .setListener(ScalePulseListener(it))
                .start()
        }
    }

    /**
     * Same sequence as showLeftSkip, applied to the right skip view.
     */
    override fun showRightSkip() {
        rightSkipView?.let {
            it.clearAnimation()

            val animationSet = AnimationSet(true)

            val fadeIn = AlphaAnimation(it.alpha, 1f).apply {
                duration = 500
                setAnimationListener(ShowOnStartListener(it))
            }

            val fadeOut = AlphaAnimation(1f, 0f).apply {
                startOffset = 500
                duration = 500
                setAnimationListener(HideOnEndListener(it))
            }

            animationSet.addAnimation(fadeIn)
            animationSet.addAnimation(fadeOut)

            it.startAnimation(animationSet)

            it.scaleX = 1f
            it.animate()
                .scaleX(1.2f)
                .setDuration(500)
                .setListener(ScalePulseListener(it))
                .start()
        }
    }
}
