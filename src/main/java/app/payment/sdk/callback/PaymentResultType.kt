package app.payment.sdk.callback

import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

/**
 * What the retry page answered: paid, pay again with the retry request, or nothing known.
 */
sealed class PaymentResultType {
    object Success : PaymentResultType()
    data class Retry(val retryPaymentRequest: RetryPaymentRequest) : PaymentResultType()
    object Unknown : PaymentResultType()
}
