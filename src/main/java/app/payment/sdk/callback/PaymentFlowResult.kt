package app.payment.sdk.callback

import android.content.Intent
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

/**
 * Outcome of a payment started from a chosen method.
 */
sealed class PaymentFlowResult {
    /** The payment went through. */
    object Success : PaymentFlowResult()

    /** The request never got an answer. */
    object NetworkError : PaymentFlowResult()

    /** The payment failed; the retry request carries its track id and message. */
    data class Failed(val retryPaymentRequest: RetryPaymentRequest) : PaymentFlowResult()

    /** The payment needs one more step (OTP, redirect, one-click page): start this intent. */
    data class RequestOtp(val intent: Intent) : PaymentFlowResult()
}
