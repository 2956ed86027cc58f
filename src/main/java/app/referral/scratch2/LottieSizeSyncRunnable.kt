/*
 * Resizes the Lottie animation view to the current width and height of the scratch card snippet
 * container. It is posted to that container so it runs after the pending layout pass, when the
 * sizes are real rather than zero.
 */
package app.referral.scratch2

import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity

class LottieSizeSyncRunnable(val activity: DetailedScratchCardActivity) : Runnable {
    override fun run() {
        activity.binding.lottieAnimationView.layoutParams =
            ConstraintLayout.LayoutParams(
                activity.binding.scratchCardSnippet.width,
                activity.binding.scratchCardSnippet.height
            )
    }
}
