package app.payment.builder

import android.content.Context
import app.payment.instrument.PaymentServices
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * The params of one payment with one instrument, from the payment methods repository.
 */
class PaymentParamsBuilder(
    private val context: Context,
    private val paymentRequest: PaymentRequest,
    private val paymentInstrument: PaymentInstrument
) {
    fun build(): HashMap<String, String> =
        PaymentServices.paymentMethodsRepository.buildParams(context, paymentRequest, paymentInstrument)
}
