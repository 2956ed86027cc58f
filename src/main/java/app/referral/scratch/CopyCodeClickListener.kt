/*
 * On click, copies the text from the container's copy icon action to the clipboard, with the
 * order_copied string as the confirmation message.
 */
package app.referral.scratch

import android.view.View
import app.resources3.ResourceUtils
import app.utils.ActivityUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer

class CopyCodeClickListener( val container: ScratchCardCopyContainer, val activity
    : ReferralScratchCardDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The safe cast gives null text whenever the icon, its click action or its data is
        // missing, or the data is not CopyToClipboardData.
        ActivityUtils.copyToClipboard(activity,
            (container.copyIcon?.clickAction?.actionData as? CopyToClipboardData)?.text,
            ResourceUtils.getString(R.string.order_copied)
        )
    }
}
