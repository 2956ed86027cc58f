package app.referral.scratch

import android.view.View
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ScratchActionClickListener(
    val actionData: ActionItemData?,
    val activity: ReferralScratchCardDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Runs the click action with the remaining arguments left at their defaults
        q8.b0.a.handleActionItemData(actionData, activity, null, null, 12)
    }
}
