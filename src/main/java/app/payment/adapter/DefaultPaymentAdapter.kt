/*
 * Declares conversions around the preferred payment. A UserPreferredPayment becomes a
 * PaymentInstrument, and a DefaultPaymentMethodRequest plus optional vscData becomes an OkHttp
 * FormBody ready to send. A ZWallet yields optional credits info.
 */
package app.payment.adapter

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import com.zomato.library.payments.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet
import okhttp3.FormBody

interface DefaultPaymentAdapter {
    fun toPreferredInstrument(preferredPayment: UserPreferredPayment): PaymentInstrument

    fun buildDefaultRequest(
        request: DefaultPaymentMethodRequest,
        vscData: String?
    ): FormBody

    fun getCreditsInfo(evlaVik: ZWallet): ZomatoCreditsInfo?
}
