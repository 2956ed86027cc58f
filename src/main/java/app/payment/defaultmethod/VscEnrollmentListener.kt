/*
 * Receives the outcome of the single-click enrollment check started by DefaultPaymentHandler. Each
 * of its three callbacks ends by delivering the saved default-payment response to the listener.
 * Enrolled cards get serialized SingleClickParams stored on them, cards needing consent are
 * flagged, and errors deliver the response unchanged, so the listener gets one result per outcome.
 */
package app.payment.defaultmethod

import android.content.Context
import app.payment.json.ZGsonWrapper
import app.payment.network.model.DefaultPaymentMethodResponse
import app.payment.sdk.callback.DefaultPaymentInfoListener
import retrofit2.Response
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.EnrollmentData

internal class VscEnrollmentListener constructor(
    val handler: DefaultPaymentHandler,
    val card: ZCard,
    val listener: DefaultPaymentInfoListener,
    val response: Response<DefaultPaymentMethodResponse>,
    val context: Context
) : VSCListener.EnrollmentCallback {
    override fun onEnrolled(enrollmentData: EnrollmentData) {
        // The app's package name becomes the client metadata id, while the device id and
        // authentication data come from the enrollment result.
        val packageName = context.applicationContext.packageName
        val params = SingleClickParams(
            type = "visa",
            isFirstTransaction = "0",
            clientMetadataId = packageName,
            deviceId = enrollmentData.signedDeviceId,
            authenticationData = enrollmentData.encryptedToken
        )
        // The card object from the response body is updated before delivery, so the stored data is
        // already in place when deliverDefaultPayment reads that response.
        card.vscRepeatUserData = ZGsonWrapper.toJson(params)
        DefaultPaymentHandler.deliverDefaultPayment(handler, listener, response)
    }

    override fun onConsentRequired() {
        card.shouldAskForVSCConsent = true
        DefaultPaymentHandler.deliverDefaultPayment(handler, listener, response)
    }

    /**
     * The message is not used and the response goes out as it is, so an enrollment error never
     * holds back the default payment.
     */
    override fun onError(message: String) {
        DefaultPaymentHandler.deliverDefaultPayment(handler, listener, response)
    }
}
