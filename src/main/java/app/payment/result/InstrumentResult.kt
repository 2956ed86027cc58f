package app.payment.result

import payments.zomato.commons.paymentkitutils.PaymentInstrument

/** Only one method fits: pay with this instrument. */
data class InstrumentResult(val paymentInstrument: PaymentInstrument) : PaymentMethodResult()
