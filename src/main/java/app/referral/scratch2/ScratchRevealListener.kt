/*
 * Scratch listener that calls DetailedScratchCardActivity.onScratchRevealed with the given action
 * data. Progress arrives as a fraction, is scaled to a percentage and compared with the view
 * model's cardId. When cardId is null, the reveal fires at the start of scratching instead.
 * Finishing does nothing.
 */
package app.referral.scratch2

import android.graphics.Bitmap
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZScratchViewV2

internal class ScratchRevealListener(
    bitmap: Bitmap,
    private val activity: DetailedScratchCardActivity,
    x: Float,
    y: Float,
    private val data: ActionItemData?
) : ZScratchViewV2.ScratchListener {

    override fun onScratchProgress(p0: ZScratchViewV2, p1: Float) {
        val revealWatermark = activity.viewModel?.cardId ?: return
        // Example: with cardId 40, progress 0.45 gives 45 and reveals, while 0.3 gives 30 and does
        // not. Every event above the mark calls the reveal again.
        if (p1 * 100 > revealWatermark)
            DetailedScratchCardActivity.onScratchRevealed(activity, data)
    }

    override fun onScratchStarted(p0: ZScratchViewV2) {
        if (activity.viewModel?.cardId == null)
            DetailedScratchCardActivity.onScratchRevealed(activity, data)
    }

    override fun onScratchFinished() {
    }
}
