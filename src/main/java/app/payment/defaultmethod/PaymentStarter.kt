/*
 * Starts a payment by delegating to InstrumentSelectionBuilder and returns whatever selection it
 * builds for the given request and instrument, which may be null.
 */
package app.payment.defaultmethod

import android.content.Context
import app.payment.builder.InstrumentSelectionBuilder
import app.payment.launcher.PaymentResultBuilder
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentStarter : PaymentResultBuilder {
    override fun startPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): InstrumentSelection? {
        return InstrumentSelectionBuilder(context, paymentRequest, paymentInstrument).build()
    }
}
