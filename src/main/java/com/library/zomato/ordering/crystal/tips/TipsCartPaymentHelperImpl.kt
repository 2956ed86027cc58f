/*
 * Connects a tips payment cart to the shared payment flow in BasePaymentHelperImpl, turning its
 * state into LiveData events that the UI observes. Calls from the base flow, such as failures,
 * messages, results and activity launches, are posted to single-fire events rather than handled
 * here. makeOrder merges the cart's extra parameters into the order request. pollPaymentStatus
 * suspends while a lifecycle-aware poller asks the repository for the payment status until it
 * settles. refreshCartButton picks the button state from flags kept in the base class, and the
 * scope and extra parameters stay null until their setters are called.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.Event
import app.events.EventBus
import app.analytics2.SingleLiveEvent
import app.actions.api.TelvoTiaPageKey
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.payment.PlaceOrderResponse
import app.tips.cart.PaymentPollCallback
import app.tips.cart.TipsCartProvider
import app.tips.cart.TipsRepository
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class TipsCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: TipsRepository
) : BasePaymentHelperImpl(contextRef), TipsCartProvider {
    /**
     * Set by setCartParams; while null, makeOrder sends only the caller's parameters.
     */
    private var extraParams: HashMap<String, String>? = null
    private var coroutineScope: CoroutineScope? = null
    private val buttonData: MutableLiveData<GenericCartButton.CartButtonData> = MutableLiveData()
    /**
     * Returned by placeOrder and fired by handleRetryResult, so a retry reaches observers through
     * the same event that places the order; the refresh params are not passed on.
     */
    private val refreshTrigger: SingleLiveEvent<Void?> = SingleLiveEvent()
    private val intentRequests: SingleLiveEvent<Pair<Intent, Int>> = SingleLiveEvent()
    private val paymentFailure: SingleLiveEvent<PaymentFailureData> = SingleLiveEvent()
    private val paymentResult: SingleLiveEvent<PaymentResult> = SingleLiveEvent()
    private val pollingState: SingleLiveEvent<Triple<Long, Int, String>> = SingleLiveEvent()
    private val cartRefresh: SingleLiveEvent<Void?> = SingleLiveEvent()
    private val dismissTrigger: SingleLiveEvent<Void?> = SingleLiveEvent()
    private val messageData: SingleLiveEvent<String> = SingleLiveEvent()

    override fun getAnalyticsPage(): String = "zomato_pay_cart"

    override fun setCartParams(map: HashMap<String, String>) {
        extraParams = map
    }

    override fun cartRefreshEvent(): SingleLiveEvent<Void?> = cartRefresh

    override fun placeOrder(): SingleLiveEvent<Void?> = refreshTrigger

    override fun onCartAttached() {}

    override fun onCartDetached() {}

    override fun intentRequestEvent(): SingleLiveEvent<Pair<Intent, Int>> = intentRequests

    override fun getPaymentInstrument(): PaymentInstrument? = selectedInstrument

    override fun getPaymentType(): String = "ZTIP"

    override fun getCoroutineScope(): CoroutineScope? = coroutineScope

    override fun pollingStateEvent(): SingleLiveEvent<Triple<Long, Int, String>> = pollingState

    override fun requestCartRefresh() {
        cartRefresh.postValue(null)
    }

    override fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData> = buttonData

    override fun showPaymentFailure(failureData: PaymentFailureData) {
        paymentFailure.postValue(failureData)
    }

    override fun showMessage(message: String?) {
        messageData.postValue(message)
    }

    override fun onPaymentResult(result: PaymentResult?) {
        // Broadcasts an event keyed by TelvoTiaPageKey, then posts the result, which may be null,
        // to paymentResult observers.
        EventBus.post(Event(TelvoTiaPageKey))

        val data = result
        paymentResult.postValue(data)
    }

    override fun messageEvent(): SingleLiveEvent<String>? = messageData

    override suspend fun makeOrder(postParams: HashMap<String, String>): PlaceOrderResponse {
        // Copies into a new map so the caller's map is left unchanged; extra params are put last
        // and win on a duplicate key, e.g. an order_id in both keeps the extra value.
        val m = HashMap<String, String>()
        m.putAll(postParams)
        extraParams?.let { m.putAll(it) }

        return fetcher.makeTipPayment(m)
    }

    override fun handleRetryResult(refreshParams: Map<String, String>) {
        refreshTrigger.postValue(null)
    }

    override fun setCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentResult>? {

        val helper = this
        // Suspends until PaymentPollCallback resumes the continuation with the last status
        // resource and retry count; only the resource is read below.
        val results = suspendCancellableCoroutine<Pair<Resource<TipsPaymentStatusResponse>, Int?>> { cont ->

            val params = hashMapOf<String, String>().apply {
                this["service_type"] = "ZTIP"
                this["order_id"] = orderId.toString()
            }

            // Shared with the callback; updated after every poll with the server's remaining retries.
            val retryCount = Ref.ObjectRef<Int?>()
            // Polls the payment status while it is pending and retries remain.
            val poller = object : LifecycleAwarePoller<Any?>() {
                override suspend fun doWork(): TipsPaymentStatusResponse? {
                    // A fresh map per poll adds the retry_count from the previous response without
                    // changing params; the first poll sends none because retryCount is still null.
                    val m = HashMap<String, String>()
                    m.putAll(params)
                    retryCount.element?.let {
                        m["retry_count"] = it.toString()
                    }
                    val result = helper.fetcher.fetchPaymentStatus(m)

                    return result.response
                }

                override fun nextIntervalDelayInMillis(data: Any?): Long {
                    // The server's delay is in seconds, e.g. 3 becomes 3000 ms; a missing response
                    // or delay polls again with no wait.
                    val d = data as TipsPaymentStatusResponse?
                    return TimeUnit.SECONDS.toMillis((d?.delay ?: 0).toLong())
                }

                override fun shouldContinuePolling(data: Any?): Boolean {
                    val d = data as TipsPaymentStatusResponse?
                    retryCount.element = d?.retryCount
                    // Pending with retryCount 2 polls again; pending with 0 or null, any other
                    // status, or no response stops polling.
                    return (d?.status == "pending" && (d?.retryCount ?: 0) > 0)
                }

            }
            // The callback gets the continuation and the shared retry count, so the coroutine
            // resumes from there.
            poller.explicitStart(callback = PaymentPollCallback(cont, retryCount))

            // If the suspended caller is cancelled, the poller is stopped so it sends no further
            // requests.
            cont.invokeOnCancellation {
                poller.explicitStop()
            }

        }

        val status = results.first
        // A SUCCESS without data is turned into an error, which carries the message and data as
        // received.
        return if (status.status == Resource.Status.SUCCESS && status.data != null) {
            Resource.success<PaymentResult>(status.data)
        } else {
            Resource.error<PaymentResult>(status.message, status.data)
        }
    }

    override fun startActivityForResult(intent: Intent?, code: Int) {
        // A null intent returns before posting, so observers get no request.
        intentRequests.postValue((intent ?: return) to code)
    }

    override fun refreshCartButton() {
        // The first matching branch wins. For example, with data loaded, no refresh needed and an
        // instrument whose status is "0", the button asks for a change of payment even while
        // paymentInProgress is true.
        val cartButtonData = when {
            !this.dataLoaded -> loadingCartButtonData()
            this.refreshRequired -> loadingCartButtonData()
            this.selectedInstrument == null -> addPaymentData()
            this.selectedInstrument?.status == "0" -> changePaymentData()
            this.paymentInProgress -> pendingCartButtonData()
            this.loadingPaymentOptions -> verifiedCartButtonData()
            else -> retryCartButtonData()
        }
        // Stored in the base class before posting, so base logic reads the same state that
        // observers receive.
        currentButtonData = cartButtonData

        buttonData.postValue(cartButtonData)

    }

    override fun paymentResultEvent(): SingleLiveEvent<PaymentResult> = paymentResult

    override fun updateCartButton(buttonData: GenericCartButton.CartButtonData) {
        // Unlike refreshCartButton, this leaves currentButtonData as it was.
        this.buttonData.postValue(buttonData)
    }

    override fun paymentFailureEvent(): SingleLiveEvent<PaymentFailureData> = paymentFailure

    override fun dismissTriggerEvent(): SingleLiveEvent<Void?> = dismissTrigger

    /**
     * Null when paymentData or its countryID is null.
     */
    override fun getCountryCode(): String? = paymentData?.countryID?.toString()

    /** A changed name or phone number may change what can be paid with: the options load again. */
    override fun onPersonalDetailsUpdated() {
        requestCartRefresh()
    }

    override fun onPaymentInstrumentChanged() {
        refreshCartButton()
    }

    override fun onPaymentFetchError(error: String?) {
        // The error is shown first; the button is then recomputed from the base-class flags.
        showMessage(error)
        refreshCartButton()
    }

    /** Back to the ready state after a payment ended: no payment runs, the button follows. */
    override fun resetPaymentState() {
        paymentInProgress = false
        refreshCartButton()
    }
}
