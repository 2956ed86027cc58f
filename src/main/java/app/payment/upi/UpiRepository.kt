/*
 * Each method forwards its arguments unchanged to one injected collaborator, so behaviour is
 * entirely that of the implementations given at construction. Only
 * createInstrumentSelectionForFlow adds logic, turning a null answer into
 * InstrumentSelection(false). paymentMethodsHelper is not called by any method here; it is public
 * so callers can reach promo payments through it.
 */
package app.payment.upi

import android.app.Activity
import android.content.Context
import app.payment.instrument.InstrumentSelection
import app.payment.launcher.PaymentLauncher
import app.payment.launcher.PaymentMethodLauncher
import app.payment.launcher.PaymentResultBuilder
import app.payment.launcher.PaymentUrlBuilder
import app.payment.launcher.PromoPaymentLauncher
import app.payment.sdk.callback.DefaultPaymentInfoListener
import app.payment.sdk.callback.PaymentCompletedListener
import app.payment.sdk.callback.PaymentFlowParams
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * The payment flows of the payment kit, each done by the launcher given for it.
 */
class UpiRepository(
    private val defaultMethodLauncher: PaymentMethodLauncher,
    private val paymentLauncher: PaymentLauncher,
    private val urlBuilder: PaymentUrlBuilder,
    private val selectionBuilder: PaymentResultBuilder,
    val paymentMethodsHelper: PromoPaymentLauncher
) {
    /**
     * The argument order differs from the launcher's: here the listener and request come before
     * the context.
     */
    fun fetchDefaultPaymentMethod(listener: DefaultPaymentInfoListener, request: DefaultPaymentMethodRequest, context: Context) {
        defaultMethodLauncher.launch(listener, request, context)
    }

    /**
     * Takes an Activity although the launcher accepts any Context, so callers must start payments
     * from a screen. A null requestParams passes through as null.
     */
    fun startPayment(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        listener: PaymentCompletedListener,
        requestParams: HashMap<String, String>?
    ) {
        paymentLauncher.startPayment(activity, paymentRequest, paymentInstrument, listener, requestParams)
    }

    /**
     * Same as startPayment, but the outcome goes to a PaymentFlowParams and the
     * PaymentMethodRequest is passed on unchanged.
     */
    fun startPaymentWithMethod(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        listener: PaymentFlowParams,
        requestParams: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        paymentLauncher.startPaymentWithMethod(activity, paymentRequest, paymentInstrument, listener, requestParams, paymentMethodRequest)
    }

    /**
     * Returns the JSON payload string built by urlBuilder; requestParams entries override the
     * instrument's own.
     */
    fun getPaymentUrl(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        requestParams: HashMap<String, String>?
    ): String = urlBuilder.buildPaymentJson(context, paymentRequest, paymentInstrument, requestParams)

    /** Whether the instrument can pay and its first screen; an unknown method can't pay. */
    fun createInstrumentSelectionForFlow(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): InstrumentSelection =
        selectionBuilder.startPayment(activity, paymentRequest, paymentInstrument) ?: InstrumentSelection(false)
}
