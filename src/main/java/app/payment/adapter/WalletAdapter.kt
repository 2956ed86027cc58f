/*
 * Declares the wallet contract. A ZWallet is turned into a PaymentInstrument, into an
 * InstrumentSelection view built with a Context and PaymentRequest, and into a string parameter
 * map, and each builder takes the raw ZWallet.
 */
package app.payment.adapter

import android.content.Context
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.wallets.ZWallet

interface WalletAdapter {
    fun toWalletInstrument(wallet: ZWallet): PaymentInstrument
    fun buildWalletView(
        context: Context,
        wallet: ZWallet,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun buildWalletParams(
        paymentRequest: PaymentRequest,
        wallet: ZWallet
    ): HashMap<String, String>
}
