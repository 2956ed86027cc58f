package app.payment.sdk.callback

/**
 * Told about a payment started from a chosen method (the retry flow): once when it starts and
 * once with its outcome.
 */
interface PaymentFlowParams {
    fun onStart()
    fun onPaymentFlowResult(result: PaymentFlowResult)
}
