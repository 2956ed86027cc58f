/*
 * Builds and sends the direct make-payment request for a chosen payment instrument. Both launcher
 * entry points follow the same path: PaymentParamsBuilder turns the request and instrument into
 * form fields, buildRequest merges in the caller's extra fields, buildThirdPartyHeaders adds
 * device-app headers, the listener gets onStart, and the call is enqueued on the shared
 * PaymentsGlobals service. The two entry points differ only in which callback class receives the
 * response. The companion helper stores a repeat token from a payment response against the card
 * that was used.
 */
package app.payment.defaultmethod

import android.content.Context
import app.analytics.AnalyticsUtils.trackEvent
import app.payment.instrument.PaymentServices
import app.payment.launcher.PaymentLauncher
import app.payment.sdk.callback.PaymentCompletedListener
import app.payment.sdk.callback.PaymentFlowParams
import app.payment.builder.PaymentParamsBuilder
import app.payments.upi.common.PaymentConstants
import app.payments.upi.common.PaymentUtils
import app.payments.upi.common.PaymentsGlobals
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import okhttp3.FormBody

class PaymentFlowHandler : PaymentLauncher {

    /**
     * The builder's result is cast to HashMap before it is merged with requestMap, so build() must
     * return a HashMap or the cast throws before any request is made.
     */
    override fun startPayment(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentCompletedListener,
        requestMap: HashMap<String, String>?
    ) {
        // apiCall direct makePayment
        val formParams = PaymentParamsBuilder(
            context.applicationContext,
            paymentRequest,
            paymentInstrument
        ).build()
            .let { buildRequest(it as HashMap<String, String>, requestMap) }

        val customHeaders = buildThirdPartyHeaders(paymentInstrument, context)

        // onStart fires before the call is enqueued, so the listener is told the payment started
        // even if the request later fails. The response arrives asynchronously in
        // MakePaymentCallback, which is given this handler, the listener, the instrument, the
        // context and the request.
        makePaymentListener.onStart()
        PaymentsGlobals.service.makePayment(formParams, customHeaders)
            .enqueue(
                MakePaymentCallback(
                    this,
                    makePaymentListener,
                    paymentInstrument,
                    context,
                    paymentRequest
                )
            )
    }

    /**
     * Only instrument types listed in PaymentConstants.checkoutMethods get headers; for any other
     * type the returned map is empty.
     */
    fun buildThirdPartyHeaders(
        paymentInstrument: PaymentInstrument,
        context: Context
    ): Map<String, String> {
        val headers = HashMap<String, String>()
        if (PaymentConstants.checkoutMethods.contains(paymentInstrument.paymentMethodType)) {
            val thirdPartyApps = PaymentUtils.getThirdPartyApps(context.applicationContext)
            headers["X-PAYMENTS-APPS"] = thirdPartyApps
            val googlePayHealth = PaymentsGlobals.gpayHealthStatus
            val upiSdkAppsJsonArray = JSONArray()
            val upiSdkAppsJsonObject = JSONObject().apply {
                put("package_name", "com.google.android.apps.nbu.paisa.user")
                // The state encodes the cached health flag: true gives "1", false gives "0", and
                // null (not yet known) gives "2".
                put("state", googlePayHealth?.let { if (it) "1" else "0" } ?: "2")
            }
            upiSdkAppsJsonArray.put(upiSdkAppsJsonObject)
            val headerUpiSdkApps =
                upiSdkAppsJsonArray.toString()
            // The header value is a one-element JSON array, for example
            // [{"package_name":"…","state":"2"}] when the health status is null.
            headers["X-PAYMENTS-UPI-SDK-APPS"] = headerUpiSdkApps
        }
        return headers
    }

    /**
     * Every entry of paymentRequest is added first, then every entry of additionalParams. A null
     * additionalParams adds nothing. Entries from each HashMap come in that map's unspecified
     * iteration order.
     */
    fun buildRequest(
        paymentRequest: HashMap<String, String>,
        additionalParams: HashMap<String, String>?
    ): FormBody {
        val requestBuilder = FormBody.Builder()

        for ((key, value) in paymentRequest) {
            PaymentServices.addQueryParam(requestBuilder, key, value)
        }
        additionalParams?.forEach { (key, value) ->
            PaymentServices.addQueryParam(requestBuilder, key, value)
        }

        return requestBuilder.build()
    }

    companion object {
        /**
         * Does nothing unless the response carries transaction, vscData and a non-null vscToken.
         * When a token is present, the instrument's defaultObject must be a ZCard, because the
         * cast throws otherwise. The event is tracked with the card id and transaction trackId
         * before the token is saved for that card.
         */
        @JvmStatic
        fun saveVscRepeatToken(
            paymentFlowHandler: PaymentFlowHandler,
            paymentResponse: MakePaymentResponse,
            paymentInstrument: PaymentInstrument,
            context: Context
        ) {
            val vscRepeatToken = paymentResponse.transaction?.vscData?.vscToken
            if (vscRepeatToken != null) {
                val zCard = paymentInstrument.defaultObject as ZCard
                val cardId = zCard.cardId.toString()
                trackEvent(
                    "SDKVSCRepeatTokenSet",
                    cardId,
                    paymentResponse.transaction?.trackId,
                )
                PaymentServices.offersRepository.tokenStore.saveToken(context, zCard, vscRepeatToken)
            }
        }
    }

    /**
     * Follows the same steps as startPayment but reports through PaymentFlowParams. It hands
     * paymentMethodRequest to RetryPaymentCallback, which handles the response instead of
     * MakePaymentCallback.
     */
    override fun startPaymentWithMethod(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentFlowParams,
        requestMap: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        //apiCall direct makePayment
        val formParams = PaymentParamsBuilder(
            context.applicationContext,
            paymentRequest,
            paymentInstrument
        ).build().let {
            buildRequest(it as HashMap<String, String>, requestMap)
        }

        val customHeaders = buildThirdPartyHeaders(paymentInstrument, context)

        makePaymentListener.onStart()
        PaymentsGlobals.service.makePayment(formParams, customHeaders)
            .enqueue(
                RetryPaymentCallback(
                    this,
                    paymentInstrument,
                    paymentMethodRequest,
                    makePaymentListener,
                    context,
                    paymentRequest
                )
            )
    }
}
