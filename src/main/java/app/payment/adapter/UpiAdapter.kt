/*
 * Declares the UPI contract. A ZUpi is turned into a PaymentInstrument, into an
 * InstrumentSelection view built with a Context, and into a string parameter map for the
 * PaymentRequest.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface UpiAdapter {
    fun buildUpiParams(paymentRequest: PaymentRequest, upi: ZUpi): HashMap<String, String>
    fun buildUpiView(context: Context, upi: ZUpi, paymentRequest: PaymentRequest): InstrumentSelection
    fun toUpiInstrument(upi: ZUpi): PaymentInstrument
}
