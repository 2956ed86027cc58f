/*
 * Declares a generic contract over an already built PaymentInstrument. For a PaymentRequest, it
 * builds the InstrumentSelection view and a string parameter map, and both builders also take a
 * Context.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface InstrumentAdapter {
    fun buildInstrumentView(
        context: Context,
        instrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun buildInstrumentParams(
        context: Context,
        paymentRequest: PaymentRequest,
        instrument: PaymentInstrument
    ): HashMap<String, String>
}
