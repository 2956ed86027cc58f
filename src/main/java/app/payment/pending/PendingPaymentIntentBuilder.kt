package app.payment.pending

import android.content.Context
import android.content.Intent
import app.payments.upi.web.PaymentWebViewActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * The page a pending payment goes on with: the bank's (or app's) page at the response's redirect
 * URL, which closes on its response URL with the payment's status.
 */
class PendingPaymentIntentBuilder(
    private val context: Context,
    private val makePaymentResponse: MakePaymentResponse,
    private val paymentRequest: PaymentRequest
) {
    fun buildIntent(): Intent =
        Intent(context, PaymentWebViewActivity::class.java)
            .putExtra(PaymentWebViewActivity.EXTRA_URL, makePaymentResponse.redirectUrl)
            .putExtra(PaymentWebViewActivity.EXTRA_RESPONSE_URL, makePaymentResponse.responseUrl)
            .putExtra(PaymentWebViewActivity.EXTRA_TRACK_ID, makePaymentResponse.transaction?.trackId ?: makePaymentResponse.trackId)
            .putExtra("order_id", paymentRequest.orderId)
}
