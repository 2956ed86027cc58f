package app.payment.launcher

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Says whether the instrument can pay the request and which screen, if any, comes first; null
 * when that can't be told.
 */
interface PaymentResultBuilder {
    fun startPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): InstrumentSelection?
}
