/*
 * Declares the pay-on-delivery contract. A ZPayOnDelivery is turned into a PaymentInstrument, into
 * an InstrumentSelection view built with a Context and PaymentRequest, and into a string parameter
 * map for that request. Both builders take the raw ZPayOnDelivery.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

interface PayOnDeliveryAdapter {
    fun buildPayOnDeliveryView(
        context: Context,
        payOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun toPayOnDeliveryInstrument(payOnDelivery: ZPayOnDelivery): PaymentInstrument

    fun buildPayOnDeliveryParams(
        paymentRequest: PaymentRequest,
        payOnDelivery: ZPayOnDelivery
    ): HashMap<String, String>
}
