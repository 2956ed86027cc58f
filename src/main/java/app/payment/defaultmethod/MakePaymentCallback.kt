/*
 * Turns the make-payment network reply into one PaymentCompletedListener result. A failed call, an
 * unsuccessful HTTP status, a missing body or an unrecognised status all give unknown. Success and
 * failed pass the server message and then have PaymentFlowHandler store the repeat token for the
 * instrument. Pending builds an intent from the reply and the original request and hands it to the
 * caller to continue the payment.
 */
package app.payment.defaultmethod

import android.content.Context
import app.payment.network.ApiCallback
import app.payment.pending.PendingPaymentIntentBuilder
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentCompletedListener
import retrofit2.Call
import retrofit2.Response
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

internal class MakePaymentCallback constructor(
    val owner: PaymentFlowHandler,
    val callback: PaymentCompletedListener,
    val instrument: PaymentInstrument,
    val context: Context,
    val paymentRequest: PaymentRequest) : ApiCallback<MakePayment>() {
    override fun onFailure(call: Call<MakePayment>, t: Throwable?) {
        callback.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.unknown))
    }

    override fun onResponse(
        call: Call<MakePayment>, response: Response<MakePayment>
    ) {
        val makePayment = response.body()?.response
        if (response.isSuccessful && makePayment != null) {
            // The status string is matched exactly, so a differently cased value such as "SUCCESS"
            // falls to the else branch and is reported as unknown.
            when (makePayment.status) {
                "success" -> {
                    callback.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.success,makePayment.message))
                    // The listener is told first and the token is saved afterwards, so the caller
                    // gets the result before saving runs; pending replies skip saving.
                    PaymentFlowHandler.saveVscRepeatToken(owner, makePayment, instrument, context)
                }
                "failed" -> {
                    callback.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.failure,makePayment.message))
                    PaymentFlowHandler.saveVscRepeatToken(owner, makePayment, instrument, context)
                }
                "pending" -> {
                    val intent = PendingPaymentIntentBuilder(context, makePayment, paymentRequest).buildIntent()
                    callback.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.pending,intent=intent))
                }
                else -> callback.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.unknown))
            }
        } else {
            callback.onPaymentCompleted(MakePaymentResponse2(PaymentCompleteStatus.unknown))
        }
    }
}
