/*
 * Turns the extras of a result Intent into a PaymentInstrument. It finds which known key is
 * present, casts that key's serializable value to the matching payment-kit type, and hands it to a
 * converter on the shared repository in PaymentServices. An intent with no extras, or with none of
 * the known keys, throws instead of returning a value.
 */
package app.payment.instrument

import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

object PaymentInstrumentParser {
    @JvmStatic
    fun getPaymentInstrument(data: Intent): PaymentInstrument {
        // Intent.extras is null when the intent carries no bundle, so that case throws before any
        // key is checked.
        val extras = data.extras ?: throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")
        // Keys are checked in this order and the first one present wins, so an intent holding both
        // saved_card and upi_data yields a card instrument. Each cast throws ClassCastException if
        // the stored value has another type.
        return when {
            extras.containsKey("saved_card") -> PaymentServices.paymentMethodsRepository.toCardInstrument(extras.getSerializable("saved_card") as ZCard)
            extras.containsKey("saved_bank") -> PaymentServices.paymentMethodsRepository.toBankInstrument(extras.getSerializable("saved_bank") as ZBank)
            extras.containsKey("bank_transfer") -> PaymentServices.paymentMethodsRepository.bankTransferHandler.toBankTransferInstrument(extras.getSerializable("bank_transfer") as ZBank)
            extras.containsKey("linked_wallet") -> PaymentServices.paymentMethodsRepository.toWalletInstrument(extras.getSerializable("linked_wallet") as ZWallet)
            extras.containsKey("upi_data") -> PaymentServices.paymentMethodsRepository.toUpiInstrument(extras.getSerializable("upi_data") as ZUpi)
            extras.containsKey("upi_collect") -> PaymentServices.paymentMethodsRepository.upiCollectHandler.toUpiCollectInstrument(extras.getSerializable("upi_collect") as ZUPICollect)
            extras.containsKey("generic_payment_method") -> PaymentServices.paymentMethodsRepository.subtypeHandler.toSubtypeInstrument(extras.getSerializable("generic_payment_method") as Subtype)
            extras.containsKey("saved_pay_on_delivery") -> PaymentServices.paymentMethodsRepository.payOnDeliveryHandler.toPayOnDeliveryInstrument(extras.getSerializable("saved_pay_on_delivery") as ZPayOnDelivery)
            else -> throw RuntimeException("[CRASH] extras data not present in getPaymentInstrument")
        }
    }
}
