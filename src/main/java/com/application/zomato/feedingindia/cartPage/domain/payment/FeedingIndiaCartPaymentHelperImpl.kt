/*
 * Runs payments for the donation cart by turning the base payment flow's hooks into calls on the
 * fetcher and into LiveData events that the page observes. Placing an order merges the request
 * with any stored extra params. Checking status suspends while a PaymentStatusPoller keeps
 * fetching, then posts how long it took and how many retries were made. updateButtonData picks the
 * pay button's state from the base class's flags. setScope has to run before getScope and
 * getCoroutineScope return anything other than null.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartPaymentFetcher
import com.application.zomato.feedingindia.cartPage.domain.PaymentHelper
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.basePaymentHelper.PaymentInstrumentType
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.payment.PlaceOrderResponse
import com.zomato.commons.network.Resource
import app.analytics2.SingleLiveEvent
import app.lornevio.cart.payment.polling.PaymentStatusPollCallback
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.helpers.toSourceName
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class FeedingIndiaCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val fetcher: FeedingIndiaCartPaymentFetcher
) : BasePaymentHelperImpl(contextRef), PaymentHelper {

    /**
     * Exposed read-only through getButtonData and written by both updateButtonData and
     * setButtonData.
     */
    private val buttonData = MutableLiveData<GenericCartButton.CartButtonData>()
    private val refreshTrigger = SingleLiveEvent<Void?>()
    private val intentResult = SingleLiveEvent<Pair<Intent, Int>>()
    private val failureData = SingleLiveEvent<PaymentFailureData>()
    private val paymentStatus = SingleLiveEvent<PaymentResult>()
    /**
     * Null until setScope is called; getScope and getCoroutineScope both read this one field.
     */
    private var scope: CoroutineScope? = null
    /**
     * Each call to setExtraParams replaces the whole map rather than merging into it.
     */
    private var extraParams: HashMap<String, String>? = null
    /**
     * Holds the elapsed polling time in milliseconds, the last retry count (null if no reply gave
     * one) and the name of the final resource status.
     */
    private val pollStats = SingleLiveEvent<Triple<Long, Int?, String>>()
    private val retryTrigger = SingleLiveEvent<Void?>()
    private val resetTrigger = SingleLiveEvent<Void?>()
    private val messages = SingleLiveEvent<String>()

    override fun setExtraParams(map: HashMap<String, String>) {
        extraParams = map
    }

    override fun getRetryTrigger() = retryTrigger

    override fun getRefreshTrigger() = refreshTrigger

    override fun getIntentResult() = intentResult

    override fun getPaymentInstrument(): PaymentInstrument? = selectedInstrument

    override fun getScope(): CoroutineScope? {
        return scope
    }

    /**
     * The branches are checked in order, so an instrument whose status is "0" wins over any
     * paymentType; for example, EDIT_PAYMENT with status "0" gives "payment_error". Types not
     * listed fall through to the enum name passed through toSourceName.
     */
    override fun getPaymentSource(): String {
        return when {
            selectedInstrument?.status == "0" -> "payment_error"
            paymentType == PaymentInstrumentType.EDIT_PAYMENT -> "change_payment_method"
            paymentType == PaymentInstrumentType.ADD_PAYMENT -> "add_payment_method"
            paymentType == PaymentInstrumentType.NONE -> "place_order"
            paymentType == PaymentInstrumentType.PREPAID -> "place_order"
            else -> paymentType.name.toSourceName()
        }
    }

    override fun getPollStats(): SingleLiveEvent<Triple<Long, Int?, String>> {
        return pollStats
    }

    override fun triggerRetry() {
        retryTrigger.postValue(null)
    }

    override fun getServiceType(): String = "FEEDING_INDIA"

    override fun getPaymentPageId(): String = "zomato_pay_cart"

    override fun getButtonData(): LiveData<GenericCartButton.CartButtonData> {
        return buttonData
    }

    /**
     * Does nothing, and resetPaymentState routes here.
     */
    override fun clearState() {

    }

    override fun onPaymentFailure(failureData: PaymentFailureData) {
        this.failureData.postValue(failureData)
    }

    override fun triggerReset() {
        resetTrigger.postValue(null)
    }

    override fun postMessage(message: String?) {
        messages.postValue(message)
    }

    override fun setPaymentResult(result: PaymentResult?) {
        paymentStatus.postValue(result)
    }

    override fun getMessages(): SingleLiveEvent<String> {
        return messages
    }

    override suspend fun fetchPaymentDetails(iRequestParams: HashMap<String, String>): PlaceOrderResponse {

        // Works on a copy so the caller's map is left unchanged.
        val params = HashMap<String, String>()
        params.putAll(iRequestParams)

        // Extra params are added last, so they win on duplicate keys: a request {a=1} with extra
        // {a=2} sends a=2.
        extraParams?.let {
            params.putAll(it)
        }

        return fetcher.fetchPaymentDetails(params)
    }

    override fun refresh(refreshParams: Map<String, String>) {
        refreshTrigger.postValue(null)
    }

    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * The poller and its callback share retryCountRef, so the count the callback resumes with is
     * the one shouldContinuePolling last stored. If orderId is null, it is sent as the text
     * "null".
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun requestPaymentStatus(orderId: String?): Resource<out PaymentResult> {

        // Polls the payment status and resumes with the final resource and the last retry count
        val responseSuspendCancelLambda: (CancellableContinuation<Pair<Resource<out PaymentResult>, Int?>>) -> Unit =
            {

                val params = HashMap<String, String>()
                params["service_type"] = "FEEDING_INDIA"
                params["order_id"] = orderId.toString()

                val retryCountRef = Ref.ObjectRef<Int?>()
                retryCountRef.element = null

                val poller = PaymentStatusPoller(params, retryCountRef, this, orderId)

                poller.explicitStart(callback = PaymentStatusPollCallback(it, retryCountRef) as LifecycleAwarePoller.Callback<Any?>)

                it.invokeOnCancellation {
                    // Stops the poller if the waiting caller is cancelled, so no further status
                    // fetches run for a request nobody awaits.
                    poller.explicitStop()
                }
            }

        // The measured time covers the whole suspension, including every poll interval.
        val startTime = System.currentTimeMillis()

        val result =            suspendCancellableCoroutine(responseSuspendCancelLambda)

        val endTime = System.currentTimeMillis()

        val resultPaymentResource = result.first
        val retryCount = result.second

        pollStats.postValue(Triple(endTime - startTime, retryCount, resultPaymentResource.status.name))

        return resultPaymentResource
    }

    override fun postIntent(intent: Intent, type: Int) {
        intentResult.postValue(Pair(intent, type))
    }

    /**
     * Loading states come first, then a missing instrument, then an errored one, then wallet, then
     * minimum order. For example, with data loaded, no refresh needed, instrument status "0" and
     * the wallet visible, the result is changePaymentData, because that branch comes before the
     * wallet check.
     */
    override fun updateButtonData() {

        val data = when {
            !dataLoaded -> loadingCartButtonData()

            refreshRequired -> loadingCartButtonData()

            selectedInstrument == null -> addPaymentData()

            selectedInstrument?.status == "0" -> changePaymentData()

            isWalletVisible -> walletButtonData()

            isBelowMinOrderValue -> minOrderButtonData()

            else -> retryCartButtonData()
        }

        // Stored on the base class before posting, so the base sees the same state the UI
        // receives.
        currentButtonData = data

        buttonData.postValue(data)
    }

    override fun getPaymentStatus(): SingleLiveEvent<PaymentResult> {
        return paymentStatus
    }

    /**
     * Posts directly without updating currentButtonData, unlike updateButtonData.
     */
    override fun setButtonData(buttonData: GenericCartButton.CartButtonData) {
        this.buttonData.postValue(buttonData)
    }

    override fun getFailureData(): SingleLiveEvent<PaymentFailureData> {
        return failureData
    }

    override fun getResetTrigger(): SingleLiveEvent<Void?> {
        return resetTrigger
    }

    // The base's payment steps, done through this cart's own members.

    override suspend fun makeOrder(request: HashMap<String, String>): PlaceOrderResponse = fetchPaymentDetails(request)

    /**
     * Casts away the out-projection. A non-null Resource is always returned even though the type
     * allows null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentResult>? =
        requestPaymentStatus(orderId) as Resource<PaymentResult>

    override fun showPaymentFailure(data: PaymentFailureData) = onPaymentFailure(data)

    /**
     * A null intent is dropped and nothing is posted.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        intent?.let { postIntent(it, requestCode) }
    }

    override fun onPersonalDetailsUpdated() = refreshCartButton()

    /**
     * Left empty, so changing the instrument posts nothing by itself.
     */
    override fun onPaymentInstrumentChanged() {}

    override fun onPaymentFetchError(error: String?) = postMessage(error)

    override fun onPaymentResult(data: PaymentResult?) = setPaymentResult(data)

    /** The donation's pay button follows its own states (updateButtonData). */
    override fun updateCartButton(data: GenericCartButton.CartButtonData) = updateButtonData()

    override fun getCoroutineScope(): CoroutineScope? = scope

    override fun handleRetryResult(params: Map<String, String>) = refresh(params)

    /**
     * Null when either paymentData or its countryID is null.
     */
    override fun getCountryCode(): String? = paymentData?.countryID?.toString()

    override fun getAnalyticsPage(): String? = getPaymentPageId()

    override fun resetPaymentState() = clearState()
}
