/*
 * Bundles the payment instrument in use with its payment-method request and an optional retry
 * request, as one Serializable object for Intents or Bundles.
 */
package payments.zomato.paymentkit.retry.request

import java.io.Serializable

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

open class RetryPaymentMethodRequest(
    val currentPaymentInstrument: PaymentInstrument,
    val paymentMethodRequest: PaymentMethodRequest,
    val retryPaymentRequest: RetryPaymentRequest?,
) : Serializable
