package app.payment.builder

import android.content.Context
import app.payment.instrument.InstrumentSelection
import app.payment.instrument.PaymentServices
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Whether one instrument can pay one request and the screen it opens first, from the payment
 * methods repository; null for an instrument it can't place.
 */
class InstrumentSelectionBuilder(
    private val context: Context,
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) {
    fun build(): InstrumentSelection? =
        PaymentServices.paymentMethodsRepository.buildView(context, paymentRequest, paymentInstrument)
}
