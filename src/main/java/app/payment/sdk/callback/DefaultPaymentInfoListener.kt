package app.payment.sdk.callback

import app.payment.sdk.model.DefaultPaymentInformation

/** Told about the loading of the user's default payment method. */
interface DefaultPaymentInfoListener {
    fun onStart()
    fun onFailure(message: String?)
    fun onPaymentInformation(defaultPaymentInformation: DefaultPaymentInformation)
}
