package app.payment.listener

import app.payment.result.PaymentMethodResult

/**
 * Told about a promo's payment method selection: when it starts, its result, or that it failed.
 */
interface PaymentMethodParams {
    fun onFlowStarted()
    fun onResult(result: PaymentMethodResult)
    fun onError()
}
