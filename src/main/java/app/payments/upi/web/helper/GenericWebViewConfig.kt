/*
 * Turns a make-payment answer into the intent that opens PaymentWebViewActivity on the answer's
 * redirect URL, with its response URL marking where the page ends.
 */
package app.payments.upi.web.helper

import android.content.Context
import android.content.Intent
import app.payments.upi.web.PaymentWebViewActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the intent of the page a pending payment continues on (the bank's page).
 */
class GenericWebViewConfig(
    private val context: Context,
    private val response: MakePaymentResponse,
    private val paymentRequest: PaymentRequest
) {
    /**
     * The track id falls back to the request's identifiers, and a null redirect URL makes the page
     * finish at once with failure.
     */
    fun generateIntent(): Intent = Intent(context, PaymentWebViewActivity::class.java)
        .putExtra(PaymentWebViewActivity.EXTRA_URL, response.redirectUrl)
        .putExtra(PaymentWebViewActivity.EXTRA_RESPONSE_URL, response.responseUrl)
        .putExtra(PaymentWebViewActivity.EXTRA_TRACK_ID, response.trackId ?: paymentRequest.identifiers)
}
