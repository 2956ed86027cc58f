/*
 * Applies overlay data to the screen. Each emission first gets the activity's shared overlay color
 * as its background. Type 0 then switches the nitro overlay to type 3 and calls setViewsVisibility
 * with true for the card view. Any other type hands the data to the overlay and passes false
 * instead.
 */
package app.referral.scratch2

import androidx.lifecycle.Observer
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayDataObserver(private val activity: DetailedScratchCardActivity)  : Observer<NitroOverlayData> {
    override fun onChanged(t: NitroOverlayData) {
        t.apply {
            // This writes into the emitted object itself, so anything else holding the same data
            // also sees the new color.
            backgroundColor = DetailedScratchCardActivity.overlayColor
        }
        t.apply {
            overlayType.let {
                when (it) {
                    0 -> {
                        activity.binding.nitroOverlay.setOverlayType(3)
                        activity.setViewsVisibility(true, true, activity.binding.cardView)
                    }
                    else -> {
                        activity.binding.nitroOverlay.setItem(t)
                        activity.setViewsVisibility(false, true, activity.binding.cardView)
                    }
                }
            }
        }
    }
}
