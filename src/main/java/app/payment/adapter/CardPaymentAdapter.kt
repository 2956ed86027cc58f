/*
 * Declares the card contract. It converts a ZCard to a PaymentInstrument and builds its view and
 * string parameters for a PaymentRequest. It also checks whether a card can be used and builds an
 * optional Bundle from the card and an optional OTP token. Card verification reports its outcome
 * through a VSCListener.Callback rather than a return value.
 */
package app.payment.adapter

import android.content.Context
import android.os.Bundle
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.vsckit.client.VSCListener

interface CardPaymentAdapter {
    fun buildCardView(
        context: Context,
        card: ZCard,
        paymentRequest: PaymentRequest
    ): InstrumentSelection

    fun buildCardParams(
        context: Context,
        paymentRequest: PaymentRequest,
        card: ZCard
    ): HashMap<String, String>

    fun toCardInstrument(card: ZCard): PaymentInstrument

    fun buildCardBundle(card: ZCard, otpToken: String?): Bundle?

    fun startCardVerification(context: Context, card: ZCard, listener: VSCListener.Callback)

    fun canUseCard(
        context: Context,
        paymentRequest: PaymentRequest,
        card: ZCard
    ): Boolean
}
