package app.payment.adapter

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet
import wa.u

interface DefaultPaymentAdapter {
    fun toPreferredInstrument(preferredPayment: UserPreferredPayment): PaymentInstrument

    /**
     * appVersion is supplied by the caller rather than looked up here; the return type u is used
     * as declared.
     */
    fun buildDefaultRequest(
        request: DefaultPaymentMethodRequest,
        appVersion: String
    ): u

    /**
     * Accepts a null wallet and may return null, so callers must handle missing credits info.
     */
    fun getCreditsInfo(evlaVik: ZWallet?): ZomatoCreditsInfo?
}
