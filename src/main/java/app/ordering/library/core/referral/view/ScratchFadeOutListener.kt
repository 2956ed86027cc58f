package app.ordering.library.core.referral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity

/**
 * Ends the scratch cover's fade-out: once the cover is transparent it is taken out of the layout,
 * so the revealed card underneath takes the touches.
 */
class ScratchFadeOutListener(private val activity: DetailedScratchCardActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.scratchview.visibility = View.GONE
        }
    }
}
