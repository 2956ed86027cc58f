/*
 * Wraps the payment module behind one client object. Construction points the shared
 * PaymentsGlobals at the SDK endpoint and posts an init request. Its answer is cached in
 * preferences and used to check Google Pay readiness. Each public call runs initialize() first, so
 * the globals carry this instance's token, country and service type before anything reads them.
 * Payment calls copy the caller's pre- and post-order requests into one PaymentRequest. They
 * either hand it to PaymentServices repositories or, for VSC cases chosen by isVscTransaction,
 * return an intent for PaymentsActivity. The remaining methods build launch intents or read
 * results back out of returned intents.
 */
package app.payment.instrument

import app.payment.sdk.callback.PaymentCompletedListener
import app.auth.token.getZomatoAccessToken
import app.commons.payments.sdk.config.NetworkRequestConfig
import app.payment.sdk.callback.DefaultPaymentInfoListener
import app.payment.sdk.callback.MakePaymentResponse2
import app.payment.sdk.callback.PaymentFlowParams
import app.payment.sdk.callback.PaymentFlowResult
import app.payment.sdk.callback.PaymentResultType
import app.http.NetworkConfig
import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse
import app.network.client.RetrofitClient
import app.payments.upi.common.GpayHealthCheckListener
import app.payments.upi.common.PaymentsGlobals
import app.commons.utils.findActivity
import app.commons.utils.trackPaymentEvent
import okhttp3.FormBody

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.gson.JsonParser

import payments.zomato.clientbridge.PaymentsTracker
import payments.zomato.clientbridge.TokenFetcher
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.RetryActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel

/**
 * Entry Class for the Payment SDK that provides the APIs for the SDK
 *
 * The constructor initializes the SDK globals and fetches the SDK init data.
 * Every API call initializes the SDK globals again before doing its work.
 */

class PaymentSdk(
    ctx: Context,
    val serviceType: String,
    val countryId: String,
    val accessToken: String,
    val accessTokenFetcher: TokenFetcher,
    val paymentsTracker: PaymentsTracker? = null,
    data: EnvironmentData? = null,
    val trackingId: String? = null,
    val useSecondaryApi: Boolean = false
) {
    /**
     * The application context is kept instead of ctx, so an activity passed to the constructor is
     * not retained; the init callback and preference writes use it.
     */
    val appContext = ctx.applicationContext

    /**
     * A client for one business and country, signed in with the app's own access token; a
     * rejected token is fetched again from the same store.
     */
    constructor(ctx: Context, config: NetworkRequestConfig) : this(
        ctx,
        config.serviceType.orEmpty(),
        config.countryId,
        getZomatoAccessToken(),
        object : TokenFetcher {
            // accessToken is read once when the object is built, while this override reads the
            // store again on each call, so later tokens come from here.
            override fun doInBackground(): String? = getZomatoAccessToken()
        }
    )

    /**
     * Must stay above the init block that enqueues it, because Kotlin runs property initializers
     * and init blocks in source order.
     */
    val initCallback = object : ApiCallback<ApiResponse<InitResponse>>() {
        // A failed init request leaves preferences and the Google Pay check untouched.
        override fun onFailure(call: retrofit2.Call<ApiResponse<InitResponse>>?, throwable: Throwable?) {
        }

        override fun onResponse(
            call: retrofit2.Call<ApiResponse<InitResponse>>?,
            response: retrofit2.Response<ApiResponse<InitResponse>>?
        ) {

            // Nothing happens when the response, its body or its value is null; inside apply, bare
            // names such as vscCert are InitResponse fields.
            response?.body()?.value?.apply {

                // Integer values are stored as int, everything else as string
                vscCert?.let {
                    val prefsToUpdate = appContext.getSharedPreferences("payment_preferences", Context.MODE_PRIVATE).edit()
                    // Casting to Any lets the when test the runtime type: an Int 500 is stored
                    // with putInt, while the string "500" is stored with putString under the same
                    // key.
                    when (val value = it as Any) {
                        is Int -> prefsToUpdate.putInt("payments_vsc_cert", value)

                        else -> prefsToUpdate.putString("payments_vsc_cert", it.toString())
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the network callback does not block on I/O.
                    prefsToUpdate.apply()
                }

                // Same storage rule as the certificate: an Int is kept as int, anything else as
                // its toString() text.
                vscRepeatTxMaxAmount?.let {
                    val prefsToUpdate = appContext.getSharedPreferences("payment_preferences", Context.MODE_PRIVATE).edit()
                    when (val value = it as Any) {
                        is Int -> prefsToUpdate.putInt("payments_vsc_repeat_tx_max_amount", value)

                        else -> prefsToUpdate.putString("payments_vsc_repeat_tx_max_amount", it.toString())
                    }
                    prefsToUpdate.apply()
                }

                val applicationContext = appContext.applicationContext
                var isGpayConfigValid = false
                // A null or empty configuration skips parsing and counts as invalid.
                if (!TextUtils.isEmpty(gpaySdkConfigurationString)) {
                    try {
                        // Only whether parsing succeeds matters and the parsed tree is discarded;
                        // a malformed string throws and leaves the flag false.
                        JsonParser.parseString(gpaySdkConfigurationString)
                        isGpayConfigValid = true
                    } catch (e: JsonParseException) {
                    }
                }
                if (!isGpayConfigValid) {
                    // Sends the raw configuration with the reason, and no readiness check runs in
                    // this case.
                    trackPaymentEvent(
                        "SDKUpiGpayHealthCheckStatusFailed",
                        "json_invalid",
                        gpaySdkConfigurationString
                    )
                } else {
                    // Asks Google Pay whether it is ready to pay with the received configuration
                    val client = PaymentsGlobals.googlePayClient
                    // Without a client in PaymentsGlobals the check is skipped and
                    // GpayHealthCheckListener is never called.
                    if (client != null) {
                        // One task source backs both branches, so the same listener handles an
                        // early false and a result set through the service connection.
                        val taskSource = TaskCompletionSource<Boolean>()
                        val task: Task<Boolean>
                        if (!client.c(applicationContext, 2)) {
                            taskSource.trySetResult(false)
                            task = taskSource.task
                        } else {
                            val bindContext = applicationContext.applicationContext
                            // The explicit action plus setPackage on the next line limit the bind
                            // to that one package's service.
                            val intent = Intent("com.google.android.apps.nbu.paisa.user.inapp.sdk.service.IS_READY_TO_PAY")
                            intent.setPackage(client.a_4.a)
                            val connection = f.k.a.c.a.a.a.b.a.b.a(taskSource, gpaySdkConfigurationString, bindContext)
                            try {
                                // bindService returns false when nothing can be bound; the task is
                                // then completed with false here, so the listener still gets a
                                // result.
                                if (!bindContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                                    Log.w("GooglePayInApp", "Unable to bind isReadyToPay")
                                    // trySetResult ignores a second completion instead of
                                    // throwing, which matters because the connection also holds
                                    // this task source.
                                    taskSource.trySetResult(false)
                                }
                            } catch (e: SecurityException) {
                                // The exception is logged and rethrown out of onResponse, so the
                                // listener below is never attached in this case.
                                Log.e("GooglePayInApp", "SecurityException in bindService", e)
                                throw e
                            }
                            task = taskSource.task
                        }
                        // The listener runs on the main thread whichever branch completed the
                        // task.
                        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, GpayHealthCheckListener)
                    }
                }
            }
        }
    }

    /**
     * Globals are set up before the request is built, because the request goes through
     * PaymentsGlobals.service.
     */
    init {
        initialize()

        // Both branches send the same form holding this app's package name and report to
        // initCallback; only the endpoint differs.
        if (useSecondaryApi) {
            val form = FormBody.Builder()
            form.add("app_id", appContext.packageName)
            PaymentsGlobals.service.initSdkSecondary(form.build()).enqueue(initCallback)

        } else {

            val form = FormBody.Builder()
            form.add("app_id", appContext.packageName)
            PaymentsGlobals.service.init(form.build()).enqueue(initCallback)

        }
    }

    /**
     * Builds a pre-order request with no order id or payments hash and asks the UPI repository for
     * an InstrumentSelection tied to the caller's activity. Throws when the context does not lead
     * to an activity.
     */
    fun createFlow(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest
    ): InstrumentSelection {
        initialize()

        val activity = businessActivityContext.findActivity()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        val paymentRequest: PaymentRequest =
            PaymentRequest(
                amount = preOrderPaymentRequest.amount,
                phone = preOrderPaymentRequest.phone,
                cityId = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                cityName = preOrderPaymentRequest.cityName,
                promoCode = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                resCFT = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId
            )
        return PaymentServices.upiRepository.createInstrumentSelectionForFlow(
            activity,
            paymentRequest,
            paymentInstrument
        )
    }

    /**
     * Makes the same request copy as createFlow but needs no activity, since the application
     * context is passed. requestParams, null by default, go through unchanged.
     */
    fun getPaymentUrl(
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        requestParams: HashMap<String, String>? = null
    ): String? {
        initialize()

        val paymentRequest: PaymentRequest =
            PaymentRequest(
                amount = preOrderPaymentRequest.amount,
                phone = preOrderPaymentRequest.phone,
                cityId = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                cityName = preOrderPaymentRequest.cityName,
                promoCode = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                resCFT = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId
            )
        return PaymentServices.upiRepository.getPaymentUrl(appContext, paymentRequest, paymentInstrument, requestParams)
    }

    /**
     * Reading the chosen instrument back out of a result intent is left entirely to
     * PaymentInstrumentParser.
     */
    fun getPaymentInstrument(intent: Intent): PaymentInstrument? {
        initialize()

        return PaymentInstrumentParser.getPaymentInstrument(intent)
    }

    fun getEligibilityInfo(intent: Intent): HashMap<String, String>? {
        initialize()

        // Returns null when the intent has no extras or lacks the eligibility key.
        return if (intent.extras != null && intent.extras!!.containsKey("extra_eligibility_info")) {
            intent.extras!!.getSerializable("extra_eligibility_info") as HashMap<String, String>
        } else null
    }

    fun fetchDefaultPaymentMethod(
        defaultPaymentMethod: DefaultPaymentInfoListener,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest
    ) {
        initialize()

        // onStart fires before the repository is called, so the listener sees its start before any
        // result.
        defaultPaymentMethod.onStart()
        PaymentServices.upiRepository.fetchDefaultPaymentMethod(defaultPaymentMethod, defaultPaymentMethodRequest, appContext)
    }

    fun startPayment(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        makePayment: PaymentCompletedListener,
        requestParams: HashMap<String, String>? = null
    ) {
        initialize()

        val activity = businessActivityContext.findActivity()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        // Post-order request: the order id and payments hash come from postOrderPaymentRequest,
        // gateway info from the pre-order request, and serviceType and countryId from this
        // instance.
        val paymentRequest: PaymentRequest = PaymentRequest(
            postOrderPaymentRequest.orderId,
            preOrderPaymentRequest.amount,
            postOrderPaymentRequest.paymentsHash,
            preOrderPaymentRequest.phone,
            preOrderPaymentRequest.cityId,
            preOrderPaymentRequest.address,
            preOrderPaymentRequest.cityName,
            preOrderPaymentRequest.promoCode,
            preOrderPaymentRequest.email,
            preOrderPaymentRequest.resCFT,
            preOrderPaymentRequest.credits,
            serviceType,
            countryId,
            preOrderPaymentRequest.gatewayInfo
        )
        // VSC cases never reach the repository. The listener gets a pending status and an intent
        // for PaymentsActivity carrying the visa single-click handle and page data.
        if (isVscTransaction(paymentRequest, requestParams, paymentInstrument)) {
            val pageData = VSCPaymentInitModel(paymentInstrument, paymentRequest, requestParams)
            makePayment.onPaymentCompleted(
                MakePaymentResponse2(PaymentCompleteStatus.pending,
                    intent = Intent(businessActivityContext, PaymentsActivity::class.java).apply {
                        putExtra("handle", "page_visa_single_click")
                        putExtra("page_data", pageData)
                    }
                ))
        } else {
            PaymentServices.upiRepository.startPayment(
                activity,
                paymentRequest,
                paymentInstrument,
                makePayment,
                requestParams
            )
        }
    }

    fun startPaymentWithMethod(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        makePayment: PaymentFlowParams,
        requestParams: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        initialize()

        val activity = businessActivityContext.findActivity()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        // Field mapping is identical to startPayment.
        val paymentRequest: PaymentRequest =
            PaymentRequest(
                postOrderPaymentRequest.orderId,
                preOrderPaymentRequest.amount,
                postOrderPaymentRequest.paymentsHash,
                preOrderPaymentRequest.phone,
                preOrderPaymentRequest.cityId,
                preOrderPaymentRequest.address,
                preOrderPaymentRequest.cityName,
                preOrderPaymentRequest.promoCode,
                preOrderPaymentRequest.email,
                preOrderPaymentRequest.resCFT,
                preOrderPaymentRequest.credits,
                serviceType,
                countryId,
                preOrderPaymentRequest.gatewayInfo
            )
        // Same split as startPayment, but reported through PaymentFlowParams: VSC cases yield
        // RequestOtp with the PaymentsActivity intent, and the rest go to the repository together
        // with paymentMethodRequest.
        if (isVscTransaction(paymentRequest, requestParams, paymentInstrument)) {
            val pageData = VSCPaymentInitModel(paymentInstrument, paymentRequest, requestParams)
            makePayment.onPaymentFlowResult(
                PaymentFlowResult.RequestOtp(
                    Intent(businessActivityContext, PaymentsActivity::class.java).apply {
                        putExtra("handle", "page_visa_single_click")
                        putExtra("page_data", pageData)
                    }
                ))
        } else {
            PaymentServices.upiRepository.startPaymentWithMethod(
                activity,
                paymentRequest,
                paymentInstrument,
                makePayment,
                requestParams,
                paymentMethodRequest
            )
        }
    }

    /**
     * Missing extras or a missing status give unknown. Otherwise the status must be the exact name
     * of a PaymentCompleteStatus entry, e.g. "pending", because valueOf matches by name.
     */
    fun parsePaymentResult(intent: Intent): MakePaymentResponse2 {
        initialize()

        return intent.extras?.run {
            val status: String? = getString("status", null)
            val message: String? = getString("message", null)
            if (status != null) {
                MakePaymentResponse2(PaymentCompleteStatus.valueOf(status), message)
            } else MakePaymentResponse2(PaymentCompleteStatus.unknown)
        } ?: MakePaymentResponse2(PaymentCompleteStatus.unknown)
    }

    /**
     * Resets the shared globals to this instance's settings on each call, so with several
     * PaymentSdk objects the last one to call initialize wins. A serviceType of exactly "RECHARGE"
     * skips setup and leaves the globals as they were. The Retrofit base is the network base URL
     * followed by "v2/sdk/".
     */
    fun initialize() {
        if (serviceType != "RECHARGE") {
            PaymentsGlobals.init(RetrofitClient.getRetrofit(NetworkConfig.getBaseUrl() + "v2/sdk/"), accessTokenFetcher, countryId, accessToken, serviceType, paymentsTracker, null, trackingId = trackingId)
        }
    }

    fun parseRetryAction(intent: Intent): PaymentResultType {
        initialize()

        // Only the exact strings "success" and "retry" are recognized; any other value, a missing
        // status or missing extras give Unknown.
        return when (intent.extras?.getString("status")) {
            "success" -> {
                PaymentResultType.Success
            }
            "retry" -> {
                // track_id and message are each null when absent from the extras.
                PaymentResultType.Retry(RetryPaymentRequest( intent.extras?.getString("track_id"), intent.extras?.getString("message")))
            }
            else -> {
                PaymentResultType.Unknown
            }
        }
    }

    /**
     * Only a card whose default object is a ZCard qualifies. If metaData holds
     * "single_click_params", the result is true as a first transaction. Otherwise it is true only
     * when the repository reports a repeat and the card has vscRepeatUserData. A null metaData
     * makes isFirstTxn null, which counts as false.
     */
    fun isVscTransaction(
        requestPayload: PaymentRequest,
        metaData: HashMap<String, String>?,
        instrument: PaymentInstrument
    )
            : Boolean {
        val vsc = (instrument.defaultObject as? ZCard) ?: return false
        val isFirstTxn = metaData?.containsKey("single_click_params")
        val canDoRepeat = vsc.vscRepeatUserData != null
        // The repository check runs for every ZCard, even when isFirstTxn already decides the
        // answer.
        val isRepeatTxn = PaymentServices.paymentMethodsRepository.isVscRepeatTxn(appContext, requestPayload, vsc)
        if(isFirstTxn == true) {
            trackPaymentEvent("SDKVSCFirstTimeTransactionInitiated", vsc.cardId.toString())
        }
        // Both events fire in one call when the first-time key is present and a repeat also
        // matches.
        if(isRepeatTxn && canDoRepeat) {
            trackPaymentEvent("SDKVSCRepeatTransactionInitiated", vsc.cardId.toString())
        }
        return (isFirstTxn == true || (isRepeatTxn && canDoRepeat))

    }

    /**
     * Throws when the context does not lead to an activity. The tap event is tracked when the
     * intent is built, not when it is launched.
     */
    fun createPaymentOptionsIntent(businessActivityContext: Context, paymentMethodRequest: PaymentMethodRequest): Intent {
        initialize()

        val activity = businessActivityContext.findActivity()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        trackPaymentEvent("SDKSelectPaymentOptionsTapped")
        val intent = Intent(activity, PaymentOptionsActivity::class.java)
        // SELECT page type opens the options screen in selection mode; the request travels with it
        // under "payment_method_request".
        intent.putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT)
        intent.putExtra("payment_method_request" , paymentMethodRequest)
        return intent
    }

    fun createRetryIntent(businessActivityContext: Context, retryPaymentMethodsRequest: RetryPaymentMethodRequest): Intent {
        initialize()
        val activity = businessActivityContext.findActivity()
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        val intent = Intent(activity, RetryActivity::class.java)
        // Retry data goes in a nested Bundle under "page_data". track_id and message are stored as
        // null when retryPaymentRequest is null.
        val pageData = Bundle().apply {
            putSerializable(
                "payment_instrument",
                retryPaymentMethodsRequest.currentPaymentInstrument
            )
            putSerializable(
                "payment_method_request",
                retryPaymentMethodsRequest.paymentMethodRequest
            )
            putSerializable("track_id", retryPaymentMethodsRequest.retryPaymentRequest?.trackId)
            putSerializable("message", retryPaymentMethodsRequest.retryPaymentRequest?.message)
        }
        intent.putExtra("page_data", pageData)
        return intent
    }

    companion object
}
