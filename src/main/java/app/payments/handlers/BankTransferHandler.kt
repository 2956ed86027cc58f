package app.payments.handlers

import app.payment.adapter.BankInstrumentMapper
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank

/**
 * Bank transfer: a saved bank paid by transfer instead of net banking. Its params are the bank
 * params under the "bank_transfer" method type.
 */
class BankTransferHandler : BankInstrumentMapper {

    override fun mapBankInstrument(bank: ZBank): PaymentInstrument = toBankTransferInstrument(bank)

    fun toBankTransferInstrument(bank: ZBank): PaymentInstrument {
        return PaymentInstrument(
            bank.bankName, bank.imageUrl, "bank_transfer", bank.id.toString(),
            null, null, null, null,
            bank.status?.toString(), bank, "bank_transfer", bank.bankName
        )
    }
}
