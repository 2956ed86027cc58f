package pay.cart.helper

import app.lornevio.cart.payment.polling.PaymentStatusContract

/**
 * The payment helper as the pay-at-restaurant cart view model drives it: the polling contract plus
 * the few questions and commands of the cart's pay button.
 */
interface CartPaymentHelperContract : PaymentStatusContract {
    /** Status of the last polled payment result ("success", "failed", ...), null before one. */
    fun getPaymentStatus(): String?
    fun showLoader()
    fun shouldShowConfirmation(): Boolean
    fun shouldShowProcessingDialog(): Boolean
    fun retryPayment()
}
