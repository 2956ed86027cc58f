/*
 * Runs the reveal of a referral scratch card once through the scratch callbacks, either when the
 * scratched share reaches the card's threshold or when scratching finishes first. The reveal swaps
 * the scratch layer for the detail views, starts the success API call and plays the revealed
 * animation if one is available.
 */
package app.referral.scratch

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.atom.ZScratchViewV2
import app.actions.api.ApiCallActionHandler

class ScratchRevealListener(
    val activity: ReferralScratchCardDetailActivity
) : ZScratchViewV2.ScratchListener {
    /**
     * Set before each onRevealed call, so later progress or a finish callback cannot reveal again.
     */
    private var revealed = false

    /**
     * Once revealed, the scratch layer is hidden, and the detail views become visible.
     */
    fun onRevealed(view: ZScratchViewV2?) {
        view?.visibility = View.GONE
        activity.detailData?.overlayContainer = null
        // The share button goes in only when bottomContainer has a button; otherwise null is
        // passed in its place.
        activity.setViewsVisibility(true, true, activity.findViewById<ZTextView>(R.id.offer_detail),
            activity.findViewById<ZTextView>(R.id.share_content),
            activity.findViewById<ZButton>(R.id.share).takeIf { activity.detailData?.bottomContainer?.button != null }
        )
        (activity.detailData?.successAction?.actionData as? ApiCallActionData)?.let {
            ApiCallActionHandler.callApi(it,
                ScratchSuccessCallback(it, activity)
            )
        }
        // With no animation URL the animated image is hidden; with one, it is loaded and shown
        // only if canAnimate is true.
        if (activity.detailData?.revealedData?.bgImage?.animationData?.url.isNullOrEmpty()) {
            activity.findViewById<ZLottieAnimationView>(R.id.animatedImage).visibility = View.GONE
        } else {
            if (activity.canAnimate()) {
                activity.findViewById<ZLottieAnimationView>(R.id.animatedImage).apply {
                    setAnimationFromUrl(
                        activity.detailData?.revealedData?.bgImage?.animationData?.url
                    )
                }
                activity.findViewById<ZLottieAnimationView>(R.id.animatedImage).visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onScratchStarted(p0: ZScratchViewV2) {}

    /**
     * The card is revealed once the share scratched off passes the card's threshold (in percent,
     * half of it when the card gives none).
     */
    override fun onScratchProgress(p0: ZScratchViewV2, p1: Float) {
        // p1 is a fraction, so 0.5 becomes 50, which meets the default threshold of 50 used when
        // the card sets none.
        if (!revealed && p1 * 100 >= (activity.detailData?.scratchThreshold ?: 50)) {
            revealed = true
            onRevealed(p0)
        }
    }

    override fun onScratchFinished() {
        if (!revealed) {
            revealed = true
            // No view is passed to onScratchFinished, so the scratch view is looked up by id here.
            onRevealed(activity.findViewById(R.id.scratchview))
        }
    }

}
