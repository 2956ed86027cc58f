/*
 * Handles the reply to the scratch card's success API call. On success it posts a refresh event
 * carrying the original API call data, then clears the scratch image's transition name; failures
 * are ignored.
 */
package app.referral.scratch

import android.widget.ImageView
import app.actions.api.ReferralConstants
import app.events.Event
import app.events.EventBus
import app.http.Callback
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ScratchSuccessCallback(
    val apiCallData: ApiCallActionData,
    val activity: ReferralScratchCardDetailActivity
) : Callback<Any> {
    override fun onSuccess(response: Any) {
        EventBus.post(
            Event(ReferralConstants.REF_EVENT,
                RefreshPageData("refresh_event_card_scratched", apiCallData))
        )
        // The image is looked up on the activity when the response arrives, not held by the
        // callback.
        val image: ImageView = activity.findViewById<ZRoundedImageView>(R.id.scratchimageview)
        image.transitionName = null
    }

    override fun onFailure(throwable: Throwable?) {

    }
}
