/*
 * Starts a promo-based payment on behalf of a listener, building the request from the process-wide
 * PromoPaymentState rather than from arguments. startAutoPaymentFlow reads the shared paymentsData
 * and payment instrument, wraps a PaymentMethodRequest in a promo request, initializes the SDK
 * client, notifies the listener and then hands off to the UPI repository's payment-methods helper.
 * The shared state must be filled before the call, or the request goes out with null fields.
 */
package app.promo.flow

import app.payment.listener.PaymentMethodParams
import android.content.Context
import android.content.Intent
import app.payment.instrument.PaymentServices
import app.promo.payment.PromoPaymentState
import app.payment.instrument.PaymentSdk as NetworkHelper
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

/**
 * The auto-payment flag is fixed when the object is built; the SDK client is used both to read
 * instruments from results and to initialize before a flow starts.
 */
class PromoPaymentLauncherImpl(
    private val autoPaymentEnabled: Boolean,
    private val paymentSDKClient: NetworkHelper
) : PromoPaymentLauncher {

    override fun isAutoPaymentEnabled(): Boolean {
        return autoPaymentEnabled
    }

    /**
     * Delegates entirely to the SDK client, so a null result means the client found no instrument
     * in this intent.
     */
    override fun extractPaymentInstrument(data: Intent): PaymentInstrument? {
        return paymentSDKClient.getPaymentInstrument(data)
    }

    override suspend fun startAutoPaymentFlow(
        activityContext: Context,
        promoCode: String?,
        listener: PaymentMethodParams
    ) {
        // Build payment request from state
        val state = PromoPaymentState.getInstance()
        // With no stored paymentsData, every field below is null and the request is still built
        // and sent.
        val paymentsData = state?.paymentsData

        // Numeric fields, and the flag at onlinePaymentFlag, are turned into strings only when
        // present, so a missing value stays null instead of becoming the text "null".
        val amount = paymentsData?.amount?.toString()
        val cityId = paymentsData?.cityId?.toString()
        val email = paymentsData?.email
        val onlinePaymentFlag = paymentsData?.onlinePaymentFlag?.toString()
        val additionalParams = paymentsData?.additionalParams
        val phone = paymentsData?.phone
        val userData = paymentsData?.userData
        val subscriptionSupport = paymentsData?.subscriptionSupport
        // The seventh request field keeps its default value
        val request = PaymentMethodRequest(
            amount,
            cityId,
            phone,
            subscriptionSupport,
            userData,
            additionalParams,
            email = email,
            onlinePaymentsFlag = onlinePaymentFlag
        )

        // Build promo-specific request
        val promoRequest = PromoBasedPaymentMethodRequest(promoCode, request)
        // getInstance returns the same shared object as state above, so this instrument is the one
        // last stored through setPaymentContext or assigned directly.
        val paymentInstrument = PromoPaymentState.getInstance()?.paymentInstrument

        // Initialize and start payment flow
        paymentSDKClient.initialize()

        // The listener hears that the flow started after the client is initialized but before the
        // helper is asked to start the payment.
        listener.onFlowStarted()

        // The activity context, the promo request and the listener go to the shared
        // payment-methods helper, which drives the rest of the flow and reports back through the
        // listener.
        PaymentServices.upiRepository.paymentMethodsHelper.startPromoPayment(
            activityContext, promoRequest, listener,
            paymentInstrument
        )
    }
}
