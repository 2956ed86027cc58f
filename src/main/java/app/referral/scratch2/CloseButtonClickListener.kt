/*
 * Closes the scratch card screen on a tap and replaces the default exit transition with a slow
 * fade-in and a fast fade-out.
 */
package app.referral.scratch2

import android.view.View
import app.auth.social.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity

class CloseButtonClickListener(val activity: DetailedScratchCardActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        // This comes right after finish() so that the fade animations apply to this exit.
        activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
    }
}
