/*
 * Click listener that makes the clicked view act as back for the scratch card detail activity.
 */
package app.referral.scratch

import android.view.View
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity

class BackButtonListener(val activity: ReferralScratchCardDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
