package app.payment.launcher

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Builds the JSON payload a web checkout posts for a payment with the instrument; additional
 * params override the instrument's own.
 */
interface PaymentUrlBuilder {
    fun buildPaymentJson(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        additionalParams: HashMap<String, String>?
    ): String
}
