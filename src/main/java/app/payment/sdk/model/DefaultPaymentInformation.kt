package app.payment.sdk.model

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import java.io.Serializable

/**
 * The user's default payment method, if there is one, with the user's credits and whether a
 * loader (and cancel option) is shown before the order is placed.
 */
data class DefaultPaymentInformation(
    val paymentInstrument: PaymentInstrument?,
    val zomatoCreditsInfo: ZomatoCreditsInfo? = null,
    val showCancelOption: Boolean = false
) : Serializable
