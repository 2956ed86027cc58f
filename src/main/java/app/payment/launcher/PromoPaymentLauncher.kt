package app.payment.launcher

import android.content.Context
import app.payment.listener.PaymentMethodParams
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

/**
 * Finds the payment methods a promo can be paid with and tells the listener which one to use or
 * which page to open.
 */
interface PromoPaymentLauncher {
    fun startPromoPayment(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PaymentMethodParams,
        paymentInstrument: PaymentInstrument?
    )
}
