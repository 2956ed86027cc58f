/*
 * Declares the UPI collect contract over ZUPICollect. It covers conversion to a PaymentInstrument,
 * an InstrumentSelection view built with a Context and PaymentRequest, and a string parameter map.
 * Both builders take the raw ZUPICollect, not the converted instrument.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

interface UpiCollectAdapter {
    fun buildUpiCollectView(
        context: Context,
        upiCollect: ZUPICollect,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun toUpiCollectInstrument(upiCollect: ZUPICollect): PaymentInstrument

    fun buildUpiCollectParams(
        paymentRequest: PaymentRequest,
        upiCollect: ZUPICollect
    ): HashMap<String, String>
}
