/*
 * Turns a saved card into what the payment flow needs: a list instrument, a yes or no on whether
 * it can pay, the form params of the payment, a bundle for the next screen, and the start of a
 * one-click verification. The view check and canUseCard share one rule, the card's status. Param
 * building picks between a plain card payment and a wallet recharge by the request's credits, then
 * adds the same order fields either way. Verification runs the enrollment client's init and
 * reports either the card or a failure to the listener.
 */
package app.payments.handlers

import android.content.Context
import android.os.Bundle
import app.auth.social.ListUtils.parseFloat
import app.auth.social.ListUtils.put
import app.payment.adapter.CardPaymentAdapter
import app.payment.instrument.InstrumentSelection
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.InitEnrollmentData
import payments.zomato.vsckit.models.VSCInitData
import sdk.payments.core.vsc.VscEnrollmentClient

/**
 * Payments with a saved card. The card pays with its id; its bank page, if any, comes with the
 * pending payment.
 */
class CardPaymentHandler : CardPaymentAdapter {

    /**
     * The selection carries only canUseCard's answer, so a card with status 2 gives
     * InstrumentSelection(false).
     */
    override fun buildCardView(context: Context, card: ZCard, paymentRequest: PaymentRequest): InstrumentSelection {
        return InstrumentSelection(canUseCard(context, paymentRequest, card))
    }

    override fun buildCardParams(context: Context, paymentRequest: PaymentRequest, card: ZCard): HashMap<String, String> {
        // A fresh map is built on each call, so callers may change it without touching other
        // payments.
        val params = HashMap<String, String>()
        // Positive credits make this a recharge of the user's own wallet funded by the card.
        if (parseFloat(paymentRequest.credits) <= 0f) {
            // With credits of zero or less the map names card directly and carries no recharge
            // keys.
            put(params, "payment_method_type", "card")
        } else {
            // Example: credits of "50" take this branch, so the server sees a wallet payment with
            // recharge 1, a recharge_amount equal to the transaction amount, and the card named
            // only as recharge_method_type.
            put(params, "payment_method_type", "wallet")
            put(params, "wallet_type", "self")
            put(params, "recharge", "1")
            put(params, "recharge_amount", paymentRequest.transactionAmount)
            put(params, "recharge_method_type", "card")
        }
        // order_type and service_type both take the request's serviceType.
        put(params, "order_type", paymentRequest.serviceType)
        // The card's numeric id is sent as text, for example 1234 becomes "1234", in both the
        // plain and the recharge case.
        put(params, "payment_method_id", card.cardId.toString())
        put(params, "country_id", paymentRequest.countryId)
        put(params, "service_type", paymentRequest.serviceType)
        put(params, "order_id", paymentRequest.orderId)
        put(params, "amount", paymentRequest.amount)
        put(params, "payments_hash", paymentRequest.paymentsHash)
        put(params, "phone", paymentRequest.phone)
        put(params, "city_id", paymentRequest.cityId)
        put(params, "city_name", paymentRequest.cityName)
        put(params, "address", paymentRequest.address)
        put(params, "promo_code", paymentRequest.promoCode)
        put(params, "res_cft", paymentRequest.resCFT)
        put(params, "email", paymentRequest.email)
        put(params, "gateway_info", paymentRequest.gatewayInfo)
        // The only field taken from the context: the application's package name.
        put(params, "package_name", context.applicationContext.packageName)
        return params
    }

    override fun toCardInstrument(card: ZCard): PaymentInstrument {
        // The status goes in as text, for example 1 becomes "1", and "card" is passed in two
        // positions.
        return PaymentInstrument(
            card.cardName, card.imageUrl, "card", card.cardId.toString(),
            card.subtitle, card.subtitleColor, card.description, card.descriptionColor,
            card.status.toString(), card, "card", card.cardName
        )
    }

    override fun buildCardBundle(card: ZCard, otpToken: String?): Bundle? {
        // A bundle is always returned, never null despite the nullable type; readers must allow
        // for otp_token being absent, since it is put only when a token is given.
        val bundle = Bundle()
        bundle.putSerializable("card", card)
        if (otpToken != null) bundle.putString("otp_token", otpToken)
        return bundle
    }

    override fun startCardVerification(context: Context, card: ZCard, listener: VSCListener.Callback) {
        // The enrollment client is built on the application context, so it keeps no reference to
        // an activity.
        VscEnrollmentClient(context.applicationContext, VSCInitData(card.cardId.toString(), card.paymentsUserId))
            .initEnrollment(object : VSCListener.InitEnrollmentListener {
                override fun onInitEnrollmentSuccess(initEnrollmentData: InitEnrollmentData) {
                    // Any successful init is reported as a verified card, handing back the same
                    // card object.
                    listener.onVerified(card)
                }

                override fun onInitEnrollmentFailure() {
                    // A failure passes null, so the listener gets no reason.
                    listener.onFailed(null)
                }
            })
    }

    /** Only an active card (status 1) can pay. */
    override fun canUseCard(context: Context, paymentRequest: PaymentRequest, card: ZCard): Boolean = card.status == 1
}
