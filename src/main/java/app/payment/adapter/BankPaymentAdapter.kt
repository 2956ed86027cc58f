/*
 * Declares the bank contract. A ZBank becomes a PaymentInstrument, and the InstrumentSelection
 * view is built from the raw ZBank. The string parameter map is built from the converted
 * instrument rather than from the ZBank.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface BankPaymentAdapter {
    fun buildBankView(
        context: Context,
        bank: ZBank,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun buildBankParams(
        paymentRequest: PaymentRequest,
        instrumentData: PaymentInstrument
    ): HashMap<String, String>

    fun toBankInstrument(bank: ZBank): PaymentInstrument
}
