package app.payment.sdk.model

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.io.Serializable

/** The user's default payment method, if there is one. */
data class DefaultPaymentInformation(val paymentInstrument: PaymentInstrument?) : Serializable
