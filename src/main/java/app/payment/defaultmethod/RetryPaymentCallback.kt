/*
 * Handles the reply to a retried payment and maps it to a PaymentFlowResult for the caller. A
 * network failure yields NetworkError, and success reports Success and then saves the repeat
 * token. A failed status, a non-2xx reply or a reply with no body yields Failed, carrying the
 * transaction track id and message for another retry. Pending yields RequestOtp with an intent
 * that also carries the instrument and method request.
 */
package app.payment.defaultmethod

import android.content.Context
import android.os.Bundle
import app.payment.network.ApiCallback
import app.payment.pending.PendingPaymentIntentBuilder
import app.payment.sdk.callback.PaymentFlowParams
import app.payment.sdk.callback.PaymentFlowResult
import retrofit2.Call
import retrofit2.Response
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class RetryPaymentCallback constructor(
    val owner: PaymentFlowHandler,
    val instrument: PaymentInstrument,
    val methodRequest: PaymentMethodRequest,
    val callback: PaymentFlowParams,
    val context: Context,
    val paymentRequest: PaymentRequest) : ApiCallback<MakePayment>() {
    override fun onFailure(call: Call<MakePayment>?, t: Throwable?) {
        callback.onPaymentFlowResult(PaymentFlowResult.NetworkError)
    }

    override fun onResponse(
        call: Call<MakePayment>, response: Response<MakePayment>
    ) {
        // The bundle holds the instrument and method request under fixed keys; it is built for
        // every reply but attached to the intent only in the pending case.
        val py = Bundle()
        py.putSerializable("payment_instrument", instrument)
        py.putSerializable("payment_method_request", methodRequest)

        val makePayment = response.body()?.response
        if (response.isSuccessful && makePayment != null) {
            when (makePayment.status) {
                "success" -> {
                    callback.onPaymentFlowResult(PaymentFlowResult.Success)
                    // Only success saves the repeat token here; unlike MakePaymentCallback, a
                    // failed status does not.
                    PaymentFlowHandler.saveVscRepeatToken(owner, makePayment, instrument, context)
                }
                "failed" ->
                    callback.onPaymentFlowResult(
                        PaymentFlowResult.Failed(
                    RetryPaymentRequest(
                                makePayment.transaction?.trackId,
                                makePayment.message
                            )
                        )
                    )
                "pending" -> {
                    // The intent is built from the reply and the original request. The bundle is
                    // then added under "make_payment_retry_data", so whoever handles the intent
                    // gets the instrument and method request back.
                    val intent = PendingPaymentIntentBuilder(context, makePayment, paymentRequest).buildIntent()
                    intent.putExtra("make_payment_retry_data", py)
                    callback.onPaymentFlowResult(
                        PaymentFlowResult.RequestOtp(
                            intent)
                    )
                }
                else -> {
                }
            }
        } else {
            // A non-2xx reply may still have a body, so its track id and message are passed when
            // present; with no body, both are null.
            callback.onPaymentFlowResult(
                PaymentFlowResult.Failed(
                    RetryPaymentRequest(
                        response.body()?.response?.transaction?.trackId,
                        response.body()?.response?.message)
                )
            )
        }
    }
}
