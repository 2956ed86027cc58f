/*
 * Connects a wallet recharge cart to the shared payment flow: it derives the cart button state,
 * places the order, polls the payment status and relays each outcome to the UI through single-shot
 * live events. startPayment stores extra request params that makeOrder later merges into the order
 * call, so it must run first for them to be sent. validateOrderResponse decides whether a placed
 * order may go on to pollPaymentStatus, which repeats the status call while the server reports a
 * pending status with retries left. Button state is chosen from flags held by
 * BasePaymentHelperImpl, and observers read every event through the getter overrides near the end.
 */
package com.application.zomato.zomatoWallet.rechargeCart.domainComponents

import android.content.Context
import android.content.Intent
import android.view.Gravity

import androidx.lifecycle.LiveData

import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.payment.PlaceOrderResponse
import app.evlavik.cart.data.PaymentFetcherImpl
import app.evlavik.cart.data.PaymentHelper
import app.evlavik.cart.data.PaymentPollCallback
import wallet.prepaid.ui.WalletUiHelper

import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponse
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.CheckoutData

import kotlin.jvm.internal.Ref

import payments.zomato.commons.paymentkitutils.PaymentInstrument

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The fetcher serves both the order call and the status calls; apiData is optional and, when
 * present, supplies grand_total and page_source to each status poll.
 */
class EvlaVikCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val fetcher: PaymentFetcherImpl,
    private val apiData: EvlaVikAPIData? = null,
) : BasePaymentHelperImpl(contextRef), PaymentHelper {

    /**
     * Sent as service_type in every status poll request.
     */
    fun getServiceType(): String {
        return "ZM_RECHARGE"
    }

    override fun getAnalyticsPage(): String? {
        return "zomato_pay_cart"
    }

    override val cartButtonData: MutableLiveData<CartButtonData?> = MutableLiveData<CartButtonData?>()

    private var extraParams: HashMap<String, String>? = null

    private var coroutineScope: CoroutineScope? = null


    /**
     * The first matching branch wins, so order matters: with data loaded, no refresh pending and
     * an instrument whose status is "0", createButtonData is chosen even while paymentInProgress
     * is true. postValue lets this run off the main thread.
     */
    override fun refreshCartButton() {
        val buttonData = when {
            !dataLoaded -> loadingCartButtonData()
            refreshRequired -> loadingCartButtonData()
            selectedInstrument == null -> addPaymentData()
            selectedInstrument?.status == "0" -> createButtonData()
            paymentInProgress -> pendingCartButtonData()
            loadingPaymentOptions -> verifiedCartButtonData()
            else -> retryCartButtonData()
        }

        currentButtonData = buttonData
        cartButtonData.postValue(buttonData)
    }


    /**
     * Returns a non-clickable button with centered estimated-time text, and as a side effect sets
     * nextAction to ADD_PAYMENT, so calling it for display also changes the pending next action.
     */
    fun createButtonData(): CartButtonData {
        val data = CartButtonData()
        selectedInstrument?.let { paymentData ->
            data.paymentData = createPaymentData(paymentData)
        }
        data.paymentClickable = false
        data.checkoutTextCentered = true
        data.checkoutTextAlignment = Gravity.CENTER
        data.checkoutData = CheckoutData(null, null, ResourceUtils.getString(R.string.wallet_cart_estimated_time_and_cost),)
        nextAction = NextActionType.ADD_PAYMENT
        return data
    }


    /**
     * Only stores the map; each call replaces the previous one, and null clears it.
     */
    override fun startPayment(map: HashMap<String, String>?) {
        this.extraParams = map
    }

    override suspend fun makeOrder(map: HashMap<String, String>): PlaceOrderResponse {
        // extraParams are applied after the caller's map, so on a duplicate key they win: map
        // {"amount":"100"} with extras {"amount":"200"} sends "200".
        val requestParams: HashMap<String, String> = HashMap<String, String>()
        requestParams.putAll(map)
        if (extraParams != null) {
            requestParams.putAll(extraParams!!)
        }

        // A forbidden response is retried once
        var response = fetcher.service.placeOrder(WalletUiHelper.toJsonParams(requestParams), WalletUiHelper.orderUrl, WalletUiHelper.authHeaders())
        if (response != null && WalletUiHelper.isForbiddenResponse(response)){
            response = fetcher.service.placeOrder(WalletUiHelper.toJsonParams(requestParams), WalletUiHelper.orderUrl, WalletUiHelper.authHeaders())
        }
        // Throws IllegalArgumentException with this message when the call returned null or the
        // body is null.
        return requireNotNull(response?.body()) { "Place order response is null" }
    }

    /**
     * Null means the order may proceed; any string is the error to show. The status match is
     * exact, so only "success" with a non-blank orderID returns null, and "SUCCESS" falls to the
     * else branch.
     */
    override fun validateOrderResponse(response: PlaceOrderResponse): String? {
        return when (response.status) {
            "success" -> {
                if (response.orderID.isNullOrBlank()) {
                    response.message ?: "Invalid order id (Null or blank)"
                } else {
                    null
                }
            }
            else -> response.message ?: ResourceUtils.getString(R.string.error_generic)
        }
    }

    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentResult>? {
        val startTime = System.currentTimeMillis()
        // Suspends until PaymentPollCallback resumes the continuation with a (resource, retry
        // count) pair or null; cancelling the waiting coroutine stops the poller through
        // invokeOnCancellation.
        val pollData = suspendCancellableCoroutine<Pair<Resource<EvlaVikCartPaymentStatusResponse?>, Int?>?> { cancellableCont ->
            val requestParams: HashMap<String, String> = HashMap<String, String>().apply {
                put("service_type", getServiceType())
                put("order_id", orderId.toString())
                // grand_total and page_source are added only when apiData exists and the field is
                // non-null.
                if (this@EvlaVikCartPaymentHelperImpl.apiData?.totalAmount != null) {
                    put("grand_total", this@EvlaVikCartPaymentHelperImpl.apiData?.totalAmount?.toString()!!)
                }
                if (this@EvlaVikCartPaymentHelperImpl.apiData?.pageSource != null) {
                    put("page_source", this@EvlaVikCartPaymentHelperImpl.apiData?.pageSource!!)
                }
            }

            // Holds the retry count of the last poll result
            val retryCount = Ref.ObjectRef<Int?>().apply { element = null }

            // doWork fetches one status, nextIntervalDelayInMillis spaces the polls, and
            // shouldContinuePolling both records the retry count and decides whether to poll
            // again.
            val poller: LifecycleAwarePoller<EvlaVikCartPaymentStatusResponse> =
                object : LifecycleAwarePoller<EvlaVikCartPaymentStatusResponse>() {
                    override suspend fun doWork(): EvlaVikCartPaymentStatusResponse? {
                        val map: HashMap<String, String> = HashMap()
                        map.putAll(requestParams)
                        // The first poll sends no retry_count, since the ref starts null; later
                        // polls send the count from the previous result.
                        if (retryCount.element != null) {
                            map["retry_count"] = retryCount.element.toString()
                        }
                        // A forbidden response is retried once
                        var response = fetcher.service.getPaymentStatus(WalletUiHelper.orderStatusUrl, WalletUiHelper.addCommonParams(map), WalletUiHelper.authHeaders())
                        if (response != null && WalletUiHelper.isForbiddenResponse(response)){
                            response = fetcher.service.getPaymentStatus(WalletUiHelper.orderStatusUrl, WalletUiHelper.addCommonParams(map), WalletUiHelper.authHeaders())
                        }
                        // A missing response or body yields null, which shouldContinuePolling
                        // treats as not pending and so stops.
                        with(response?.body()) {
                            return this?.response
                        }
                    }
                    override fun nextIntervalDelayInMillis(pollResult: EvlaVikCartPaymentStatusResponse?): Long {
                        // The server delay is in seconds: delay 3 gives 3000 ms, and a missing
                        // delay gives 0, so the next poll follows at once.
                        return TimeUnit.SECONDS.toMillis(pollResult?.delay?.toLong() ?: 0)
                    }

                    // The count is stored before deciding, so the next request and the callback
                    // see it. Polling goes on only for status "pending" with a retry count above
                    // zero: pending with 2 continues, pending with 0 or null stops.
                    override fun shouldContinuePolling(pollResult: EvlaVikCartPaymentStatusResponse?): Boolean {
                        retryCount.element = pollResult?.retryCount
                        return pollResult?.status == "pending" && pollResult?.retryCount ?: 0 > 0
                    }
                }
            poller.explicitStart(callback = PaymentPollCallback(cancellableCont, retryCount))
            cancellableCont.invokeOnCancellation {
                poller.explicitStop()
            }
        }
        // The measured time spans every poll, not just the last one.
        val timeTaken = System.currentTimeMillis() - startTime
        // A null result from the callback becomes an error resource with 0 retries; the timing
        // event carries (milliseconds, retries, status name).
        val responsePollData = pollData?.first ?: Resource.error()
        val retries = pollData?.second ?: 0
        pollingTimingAccessor.postValue(Triple(timeTaken, retries, responsePollData.status.name))
        // The wallet status response is itself a PaymentResult; the resource keeps its status.
        return if (responsePollData.status == Resource.Status.SUCCESS) Resource.success<PaymentResult>(responsePollData.data as PaymentResult) else Resource.error(responsePollData.message, responsePollData.data)
    }

    /**
     * paymentInProgress is cleared first so that refreshCartButton does not pick the pending
     * button.
     */
    override fun handleMakeOrderError(placeOrderResponse: PlaceOrderResponse, message: String) {
        paymentInProgress = false
        refreshCartButton()
        buttonResetLiveDataAccessor.postValue(null)
        paymentError.postValue(message)
    }

    /**
     * refreshParams are ignored; only a refresh signal is posted.
     */
    override fun handleRetryResult(refreshParams: Map<String, String>) {
        refreshLiveDataAccessor.postValue(null)
    }

    /**
     * Each event below is a SingleLiveEvent exposed by a getter override further down; the Void?
     * ones carry null and act only as signals.
     */
    val refreshLiveDataAccessor: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    val activityResultLiveDataAccessor: SingleLiveEvent<Pair<Intent, Int>?> = SingleLiveEvent<Pair<Intent, Int>?>()
    val failureLiveDataAccessor: SingleLiveEvent<PaymentFailureData?> = SingleLiveEvent<PaymentFailureData?>()
    val statusLiveDataAccessor: SingleLiveEvent<PaymentResult?> = SingleLiveEvent<PaymentResult?>()
    val pollingTimingAccessor: SingleLiveEvent<Triple<Long, Int, String>?> = SingleLiveEvent<Triple<Long, Int, String>?>()
    val buttonResetLiveDataAccessor: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    val retryLiveDataAccessor: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    private val messageLiveData: SingleLiveEvent<String?> = SingleLiveEvent<String?>()
    private val paymentError: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    override fun resetPaymentState() {

    }

    /**
     * Returns the same object as cartButtonData, typed as read-only LiveData.
     */
    fun getButtonLiveData(): LiveData<CartButtonData?>? {
        return cartButtonData
    }

    /**
     * Unlike refreshCartButton, this does not update currentButtonData.
     */
    override fun updateCartButton(buttonData: CartButtonData) {
        cartButtonData.postValue(buttonData)
    }

    fun resetButton() {
        buttonResetLiveDataAccessor.postValue(null)
    }

    /**
     * A null intent is dropped without posting anything.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        intent?.let { activityResultLiveDataAccessor.postValue(Pair(it, requestCode)) }
    }

    override fun showPaymentFailure(failureData: PaymentFailureData) {
        failureLiveDataAccessor.postValue(failureData)
    }

    fun postRetry() {
        retryLiveDataAccessor.postValue(null)
    }

    fun postMessage(message: String?) {
        messageLiveData.postValue(message)
    }

    override fun onPaymentResult(paymentResult: PaymentResult?) {
        statusLiveDataAccessor.postValue(paymentResult)
    }

    /**
     * Stored for getCoroutineScope, which returns null until this is called.
     */
    override fun attachScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    override fun getCoroutineScope(): CoroutineScope? {
        return coroutineScope
    }

    override fun getPaymentInstrument(): PaymentInstrument? {
        return selectedInstrument
    }

    override fun getToastEvent(): SingleLiveEvent<String?> {
        return messageLiveData
    }

    // Wallet results reach the cart through getPaymentResultEvent; no separate success event is sent.
    override fun getPaymentSuccessEvent(): SingleLiveEvent<Void?>? = null

    override fun getPaymentError(): SingleLiveEvent<String?> {
        return paymentError
    }

    override fun getActivityResultEvent(): SingleLiveEvent<Pair<Intent, Int>?>? = activityResultLiveDataAccessor
    override fun getPaymentFailureEvent(): SingleLiveEvent<PaymentFailureData?> = failureLiveDataAccessor
    override fun getPaymentResultEvent(): SingleLiveEvent<PaymentResult?> = statusLiveDataAccessor
    override fun getTriple(): SingleLiveEvent<Triple<Long, Int, String>?> = pollingTimingAccessor
    override fun getDismissEvent(): SingleLiveEvent<Void?> = buttonResetLiveDataAccessor
    override fun getRetryEvent(): SingleLiveEvent<Void?> = retryLiveDataAccessor
    override fun getRefreshCartEvent(): LiveData<Void?> = refreshLiveDataAccessor

    /**
     * Dismissing the cart resets the button, as after a failed payment.
     */
    override fun dismiss() {
        resetButton()
    }

    /**
     * A confirmation step is shown only when the payment data carries confirmation data.
     */
    override fun shouldShowConfirmation(): Boolean? = paymentData?.cartButtonsData?.confirmationData != null

    override fun resetState() {
        resetPayment()
    }

    override fun onPersonalDetailsUpdated() {
        refreshCartButton()
    }

    /**
     * A changed instrument is handled as a retry with empty params, which posts a cart refresh
     * event.
     */
    override fun onPaymentInstrumentChanged() {
        handleRetryResult(hashMapOf())
    }

    /**
     * Fetch errors reach the UI as a toast through getToastEvent.
     */
    override fun onPaymentFetchError(error: String?) {
        postMessage(error)
    }

    /**
     * Null when paymentData or its countryID is null.
     */
    override fun getCountryCode(): String? = paymentData?.countryID?.toString()
}
