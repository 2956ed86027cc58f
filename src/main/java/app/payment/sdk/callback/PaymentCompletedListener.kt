package app.payment.sdk.callback

/** Told when a payment that was started has an outcome. */
interface PaymentCompletedListener {
    fun onStart()
    fun onPaymentCompleted(paymentCompletedInfo: MakePaymentResponse2)
}
