/*
 * Declares the subtype contract. A Subtype is first turned into a PaymentInstrument, and that
 * instrument, not the raw Subtype, is what the view and parameter builders take along with the
 * PaymentRequest.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface SubtypePaymentAdapter {
    fun buildSubtypeView(
        context: Context,
        subtypeInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun buildSubtypeParams(
        paymentRequest: PaymentRequest,
        subtypeInstrument: PaymentInstrument
    ): HashMap<String, String>

    fun toSubtypeInstrument(subtype: Subtype): PaymentInstrument
}
