/*
 * Forwards a click on any view to the fragment's host activity as a back press, and does nothing
 * while the fragment is detached.
 */
package app.referral.scratch

import android.view.View
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment

class BackClickListener(
    val fragment: ReferralScratchCardFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
