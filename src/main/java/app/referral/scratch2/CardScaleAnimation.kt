/*
 * Plays a two-stage pulse on the card view. The card first scales up to 1.1 with an ease-in-out
 * interpolator. When that stage ends, it scales back to 1 with a bounce. AnimationUtils2.scaleXY
 * receives 350 for the first stage and 700 for the second, so the settle stage is given twice the
 * rise's value.
 */
package app.referral.scratch2

import android.animation.Animator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import app.ui.rv.AnimationUtils2
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.utils.findActivity

class CardScaleAnimation(val activity: DetailedScratchCardActivity): Runnable {
    override fun run() {
        AnimationUtils2.scaleXY(activity.binding.cardView, 350, 1.1f)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    // Android calls onAnimationEnd after a cancel as well, so a cancelled rise
                    // still gets the bounce back to 1. The check makes sure no new animation
                    // starts on a finishing or destroyed activity.
                    override fun onAnimationEnd(animation: Animator) {
                        activity.findActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                            AnimationUtils2.scaleXY(activity.binding.cardView, 700,1f)
                                .apply {
                                    interpolator = BounceInterpolator()
                                }
                                .start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                })
                interpolator = AccelerateDecelerateInterpolator()
            }
            .start()
    }
}
