/*
 * Declares builders that work from a PaymentRequest alone, with no instrument: a string parameter
 * map and an InstrumentSelection view.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentRequestAdapter {
    fun buildRequestParams(paymentRequest: PaymentRequest): HashMap<String, String>

    fun buildRequestView(
        context: Context,
        paymentRequest: PaymentRequest
    ): InstrumentSelection
}
