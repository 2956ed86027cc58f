/*
 * startPayment reports to a PaymentCompletedListener. startPaymentWithMethod reports to a
 * PaymentFlowParams and also takes a PaymentMethodRequest.
 */
package app.payment.launcher

import android.content.Context
import app.payment.sdk.callback.PaymentCompletedListener
import app.payment.sdk.callback.PaymentFlowParams
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Makes a payment with a chosen instrument. requestMap holds extra params that override the
 * instrument's own.
 */
interface PaymentLauncher {
    /**
     * requestMap may be null, meaning there are no overriding params.
     */
    fun startPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentCompletedListener,
        requestMap: HashMap<String, String>?
    )

    fun startPaymentWithMethod(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentFlowParams,
        requestMap: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    )
}
