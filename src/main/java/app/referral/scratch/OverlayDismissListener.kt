/*
 * Overlay click handler that calls hitInitialData on the scratch card fragment's view model again;
 * nothing runs when the fragment has no view model.
 */
package app.referral.scratch

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayDismissListener<P : NitroOverlayData>(
    val referralScratchCardFragment: ReferralScratchCardFragment
) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        referralScratchCardFragment.viewModel?.hitInitialData()
    }

}
