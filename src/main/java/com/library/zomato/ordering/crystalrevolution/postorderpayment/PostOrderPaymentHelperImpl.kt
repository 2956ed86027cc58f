/*
 * Drives one post-order payment on top of BasePaymentHelperImpl. fetchOrderDetails builds the
 * payment data from the activity's init data and collects form parameters. makeOrder merges those
 * with the request and submits them through the repository. pollPaymentStatus suspends while a
 * LifecycleAwarePoller asks for the status until it is no longer pending or polls run out. Every
 * result, failure, intent and message is posted to live data, which the view model forwards to the
 * page. The cart button is refreshed after each change of state.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.analytics2.SingleLiveEvent
import app.postorder.payment.PaymentPollCallback
import app.postorder.payment.PaymentRepository
import app.postorder.payment.PaymentViewContract
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.payment.PlaceOrderResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The post-order payment page's payment helper: loads the order's payment data (the saved method
 * to pay with), pays through "pod/payment" and the payment kit, and polls the payment's status.
 * Its results reach the page through the live data below.
 */
class PostOrderPaymentHelperImpl(
    private val activityRef: WeakReference<PostOrderPaymentActivity?>,
    private val repository: PaymentRepository
) : BasePaymentHelperImpl(WeakReference<Context>(activityRef.get())), PaymentViewContract {

    /**
     * Set only through startPolling and handed back by getCoroutineScope; null until the view
     * model calls startPolling.
     */
    private var scope: CoroutineScope? = null
    /**
     * Collects fields from fetchOrderDetails and submitForm. Later writes overwrite earlier ones
     * under the same key.
     */
    private val formParams = HashMap<String, String>()

    val cartButtonData = MutableLiveData<GenericCartButton.CartButtonData>()
    val intentRequests = SingleLiveEvent<Pair<Intent?, Int>>()
    val failureEvent = SingleLiveEvent<PaymentFailureData?>()
    val resultEvent = SingleLiveEvent<PostOrderPaymentStatusResponse?>()
    val messageEvent = SingleLiveEvent<String?>()

    /** The order's payment data: the page's own, or one built from its amount and country. */
    override suspend fun fetchOrderDetails() {
        // The activity is only weakly held; if it is gone, initData is null and the fallback data
        // is built with every field null.
        val initData = activityRef.get()?.initData
        // The fallback sends the amount as text both with and without credits, for example 149.5
        // becomes "149.5".
        val data = initData?.paymentsData ?: GenericPaymentSdkData(
            serviceType = initData?.serviceType,
            countryID = initData?.countryId,
            amount = initData?.amount?.toString(),
            amountPlusZCredits = initData?.amount?.toString(),
            gatewayInfo = null
        )
        // Only present values are added, so absent ones never reach the payment request.
        initData?.tabId?.let { formParams["tab_id"] = it }
        initData?.amount?.let { formParams["amount"] = it.toString() }
        initData?.serviceType?.let { formParams["service_type"] = it }
        initData?.additionalParams?.let { formParams["additional_params"] = it }
        initPaymentData(data)
    }

    override fun submitForm(params: HashMap<String, String>) {
        // putAll replaces any value already stored under the same key.
        formParams.putAll(params)
    }

    /**
     * Only stores the scope; no polling starts here.
     */
    override fun startPolling(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun isProcessing(): Boolean = paymentInProgress

    override fun getCoroutineScope(): CoroutineScope? = scope

    override fun getAnalyticsPage(): String = "post_order_payment"

    override fun getCountryCode(): String? = activityRef.get()?.initData?.countryId?.toString()

    /**
     * Copies into a new map so that neither input is changed. formParams goes in last and wins on
     * a shared key: a request "amount" of "100" with a stored "149.5" sends "149.5".
     */
    override suspend fun makeOrder(request: HashMap<String, String>): PlaceOrderResponse {
        val params = HashMap<String, String>()
        params.putAll(request)
        params.putAll(formParams)
        return repository.submitPayment(params)
    }

    /** Polls while the payment is pending and polls are left; the last answer decides. */
    override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentResult>? {
        // Suspends until PaymentPollCallback resumes the continuation with a pair whose first
        // element is the resource of the last poll.
        val result = suspendCancellableCoroutine<Pair<Resource<PostOrderPaymentStatusResponse>, Int>> { cont ->
            val attempts = Ref.ObjectRef<Int>().apply { element = 0 }
            val poller = object : LifecycleAwarePoller<PostOrderPaymentStatusResponse>() {
                override suspend fun doWork(): PostOrderPaymentStatusResponse? {
                    attempts.element = attempts.element + 1
                    val params = hashMapOf(
                        "order_id" to orderId.toString(),
                        "service_type" to (activityRef.get()?.initData?.serviceType ?: "")
                    )
                    // Returns only the inner payment status of the wrapper answer.
                    return repository.getPaymentStatus(params).response
                }

                // poll_interval is in seconds: 3 waits 3000 ms, and a missing value polls again
                // with no delay.
                override fun nextIntervalDelayInMillis(data: PostOrderPaymentStatusResponse?): Long =
                    TimeUnit.SECONDS.toMillis((data?.delay ?: 0).toLong())

                // Goes on only when the status is "pending" and polls remain: pending with
                // retry_count 2 continues, while pending with 0, or any other status, stops.
                override fun shouldContinuePolling(data: PostOrderPaymentStatusResponse?): Boolean =
                    data?.status == "pending" && (data.retryCount ?: 0) > 0
            }
            poller.explicitStart(callback = PaymentPollCallback(cont, attempts))
            // Cancelling the waiting coroutine stops the poller, so it does not keep calling the
            // server.
            cont.invokeOnCancellation { poller.explicitStop() }
        }
        val status = result.first
        // Success needs both a SUCCESS status and data; anything else becomes an error that keeps
        // the message and whatever data came back.
        return if (status.status == Resource.Status.SUCCESS && status.data != null) {
            Resource.success<PaymentResult>(status.data)
        } else {
            Resource.error<PaymentResult>(status.message, status.data)
        }
    }

    override fun showPaymentFailure(data: PaymentFailureData) {
        // postValue may be called from any thread. Several posts made before the main thread runs
        // can collapse into the latest one.
        failureEvent.postValue(data)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // A null intent is dropped rather than posted.
        intentRequests.postValue((intent ?: return) to requestCode)
    }

    override fun onPaymentResult(data: PaymentResult?) {
        // A result of any other type is posted as null.
        resultEvent.postValue(data as? PostOrderPaymentStatusResponse)
    }

    override fun updateCartButton(data: GenericCartButton.CartButtonData) {
        cartButtonData.postValue(data)
    }

    override fun handleRetryResult(params: Map<String, String>) {
        refreshCartButton()
    }

    override fun onPersonalDetailsUpdated() {
        refreshCartButton()
    }

    override fun onPaymentInstrumentChanged() {
        refreshCartButton()
    }

    override fun onPaymentFetchError(error: String?) {
        messageEvent.postValue(error)
        refreshCartButton()
    }

    override fun resetPaymentState() {
        // Clearing the flag makes isProcessing false again, so back can close the page and the
        // button can start a new attempt.
        paymentInProgress = false
        refreshCartButton()
    }
}
