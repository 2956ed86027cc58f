package app.payment.launcher

import android.content.Context
import app.payment.sdk.callback.DefaultPaymentInfoListener
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * Fetches the user's default payment method and tells the listener.
 */
interface PaymentMethodLauncher {
    fun launch(
        callback: DefaultPaymentInfoListener,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        context: Context
    )
}
