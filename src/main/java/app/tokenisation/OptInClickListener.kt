/*
 * Handles a tap on the opt-in button. It first records a tap event with the order id and source
 * from the fragment's init data. If the fragment has a view model, it then posts a consent form
 * built from the first bottom button's card tokenisation data.
 */
package app.tokenisation

import android.view.View
import app.auth.social.ListUtils
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

/**
 * Click listener for the opt-in button.
 */
class OptInClickListener constructor(
    val fragment: TokenisationOptInBottomSheetFragment,
    val optInData: FullPageOptInData
) : View.OnClickListener {

    override fun onClick(view: View) {
        ListUtils.trackEvent(
            "SDKSecureMyCardTapped",
            fragment.initData?.orderId,
            source = fragment.initData?.source
        )

        // When the fragment has no view model, only the tap event is sent.
        fragment.viewModel?.run {
            val trackId = optInData.bottomButton1?.clickAction?.cardTokenisationData?.trackId
            val cardId = optInData.bottomButton1?.clickAction?.cardTokenisationData?.cardId
            val builder = FormBody.Builder()
            // Missing ids are left out of the form, not sent as empty values. If the button
            // carries no tokenisation data, the request body is empty.
            if (trackId != null) {
                builder.add("track_id", trackId)
            }
            if (cardId != null) {
                builder.add("card_id", cardId)
            }
            val build = builder.build()
            // The alert box is set to loading synchronously before the request is queued. Its
            // observers therefore see loading before AlertBoxDataCallback can deliver anything.
            repository.mutableAlertBox.value = Resource.loading()
            PaymentsGlobals.getApiService().saveTokenizationConsent(build)
                .enqueue(AlertBoxDataCallback(repository))
        }
    }
}
