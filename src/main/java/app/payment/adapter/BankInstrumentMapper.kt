/*
 * Declares a single conversion from a ZBank to a PaymentInstrument.
 */
package app.payment.adapter

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank

interface BankInstrumentMapper {
    fun mapBankInstrument(bank: ZBank): PaymentInstrument
}
