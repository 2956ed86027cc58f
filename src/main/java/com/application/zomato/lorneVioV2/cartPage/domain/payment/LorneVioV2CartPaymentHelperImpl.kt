/*
 * Connects the shared payment flow to a cart screen by turning each base-helper callback into
 * LiveData or a single-shot event that the screen observes. When an order is placed, any params
 * saved by setPollingParams are merged into the request before it goes to the fetcher.
 * getCoroutineScope returns null until handleStatus stores a scope. pollPaymentStatus then either
 * emits the response's post-payment action, or suspends until the status poller's callback resumes
 * it and posts the timing of that poll.
 */
package com.application.zomato.lorneVioV2.cartPage.domain.payment

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.client.main.payments.data.CartPaymentSource
import app.lornevio.cart.payment.polling.PaymentStatusContract
import app.lornevio.cart.payment.polling.PaymentStatusPollCallback
import app.lornevio.cart.payment.polling.PaymentStatusPoller
import app.events.Event
import app.events.EventBus
import app.analytics2.SingleLiveEvent
import app.actions.api.TelvoTiaPageKey
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.payment.PlaceOrderResponse

import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.Ref

import payments.zomato.commons.paymentkitutils.PaymentInstrument

import java.lang.ref.WeakReference
import java.util.HashMap

open class LorneVioV2CartPaymentHelperImpl(
  contextRef: WeakReference<Context>,
  val fetcher: CartPaymentSource
) : BasePaymentHelperImpl(contextRef), PaymentStatusContract {


  private val cartButtonLiveData = MutableLiveData<GenericCartButton.CartButtonData?>()
  override val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    get() = cartButtonLiveData

  /**
   * handleRetryResult fills this event, and observers receive it through paymentResult.
   */
  private val refreshParams = SingleLiveEvent<Map<String, String>>()
  override val paymentResult: SingleLiveEvent<Map<String, String>>
    get() = refreshParams
  override val paymentIntent = SingleLiveEvent<Pair<Intent, Int>>()
  override val failureData = SingleLiveEvent<PaymentFailureData>()
  override val paymentStatus = SingleLiveEvent<PaymentResult>()
  /**
   * Holds elapsed milliseconds, the retry count (0 when the poller gives none) and the resource
   * status name, posted once for each poll that completes.
   */
  override val pollTiming = SingleLiveEvent<Triple<Long, Int, String>>()
  val refreshSignal = SingleLiveEvent<Void?>()
  override val paymentDoneSignal = SingleLiveEvent<Void?>()
  val orderIdLiveData = SingleLiveEvent<String>()
  private val postPaymentAction = SingleLiveEvent<ActionItemData>()

  override val actionEvent: SingleLiveEvent<ActionItemData>
    get() = postPaymentAction

  final override var scope: CoroutineScope? = null
    private set
  /**
   * Null until setPollingParams runs. After that, every order request gets its entries, and they
   * replace any same keys passed in.
   */
  private var extraParams: HashMap<String, String>? = null

  override val paymentInstrument: PaymentInstrument? get() = selectedInstrument

  /**
   * Same value as the service_type sent when polling.
   */
  fun getPaymentMode(): String? = "CASHLESS"

  override fun getAnalyticsPage(): String? = "zomato_pay_cart"

  override fun resetPaymentState() {
  }

  override fun setPollingParams(map: HashMap<String, String>) {
    extraParams = map
  }

  fun triggerRefresh() = refreshSignal.postValue(null)

  override fun showPaymentFailure(failureData: PaymentFailureData) = this.failureData.postValue(failureData)

  fun triggerPaymentDone() = paymentDoneSignal.postValue(null)

  fun postOrderId(orderId: String?) = orderIdLiveData.postValue(orderId)

  override fun onPaymentResult(paymentResult: PaymentResult?) {

    EventBus.post(Event(TelvoTiaPageKey))
    paymentStatus.postValue(paymentResult)
    // The base reports only a successful poll here.
    paymentSuccess.postValue(null)
  }

  override suspend fun makeOrder(map: HashMap<String, String>): PlaceOrderResponse {
    // The map is copied so the caller's map is left unchanged. extraParams is added last, so {a=1}
    // merged with extras {a=2} sends a=2.
    val mapTemp = HashMap<String, String>().apply { putAll(map) }
    extraParams?.let { mapTemp.putAll(it) }
    // A null reply from the fetcher becomes a response with status "failed", so callers always get
    // a non-null response.
    return fetcher.placeOrder(mapTemp) ?: ZomatoPayPlaceOrderResponse(status = "failed")
  }

  override fun handleRetryResult(refreshParams: Map<String, String>) {
    this.refreshParams.postValue(refreshParams)
  }

  override fun getCoroutineScope(): CoroutineScope? = scope

  override fun getCountryCode(): String? = paymentData?.countryID?.toString()

  /**
   * A changed phone number rebuilds the pay button; a changed instrument needs nothing more here,
   * because the base then calls handleRetryResult, which makes the cart refresh with it.
   */
  override fun onPersonalDetailsUpdated() = refreshCartButton()

  override fun onPaymentInstrumentChanged() = paymentOptionChanged.postValue(null)

  private val paymentOptionChanged = SingleLiveEvent<Void>()
  override fun getPaymentOptionChangedEvent(): SingleLiveEvent<Void> = paymentOptionChanged

  /** A countdown confirmation comes before the payment only when the payment data carries one. */
  override fun shouldShowPlaceOrderConfirmation(): Boolean = paymentData?.cartButtonsData?.confirmationData != null

  override fun onPaymentFetchError(error: String?) = errorMessage.postValue(error)

  private val errorMessage = SingleLiveEvent<String?>()
  private val paymentSuccess = SingleLiveEvent<Void?>()
  override fun getPaymentSuccessEvent(): SingleLiveEvent<Void?> = paymentSuccess
  override fun getPaymentError(): SingleLiveEvent<String?> = errorMessage

  override fun handleStatus(scope: CoroutineScope) {
    // Each call replaces the stored scope.
    this.scope = scope
  }

  override fun startActivityForResult(intent: Intent?, requestCode: Int) {
    // A null intent posts nothing, so observers only ever see a real intent paired with its
    // request code.
    intent?.let { paymentIntent.postValue(it to requestCode) }
  }

  override fun updateCartButton(buttonData: GenericCartButton.CartButtonData) {
    cartButtonLiveData.postValue(buttonData)
  }

  /**
   * Public entry point that gives the same result as pollPaymentStatus.
   */
  suspend fun requestPaymentStatus(orderId: String?): Resource<out PaymentResult>? =
      pollPaymentStatus(orderId)

  override suspend fun pollPaymentStatus(orderId: String?): Resource<PaymentResult>? {
    // A place-order response that already carries a post-payment action skips status polling.
    (placeOrderResponse as? ZomatoPayPlaceOrderResponse)?.postPaymentClickAction?.let { action ->
      postPaymentAction.postValue(action)
      // Returning null here skips both polling and the pollTiming post.
      return null
    }
    // The timing covers only the suspension while the poller runs.
    val startTime = System.currentTimeMillis()
    // Suspends until the callback resumes with the resource and the retry count the server sent.
    val result = suspendCancellableCoroutine<Pair<Resource<PaymentResult>, Int?>> { continuation ->
      val map = HashMap<String, String>()
      map["service_type"] = "CASHLESS"
      map["order_id"] = orderId.toString()
      // Starts null. The poller and the callback share this ref for the retry count the server sent.
      val statusUrlRef = Ref.ObjectRef<Int?>().apply { element = null }
      val poller = PaymentStatusPoller(map, statusUrlRef, this, orderId.orEmpty())
      poller.explicitStart(callback = PaymentStatusPollCallback(continuation, statusUrlRef))
      // Stops the poller if the waiting coroutine is cancelled, so a cancelled wait does not leave
      // the poller running.
      continuation.invokeOnCancellation {
        poller.explicitStop()
      }
    }
    val endTime = System.currentTimeMillis()
    val (paymentResultResource, retryCount) = result
    // For example, a poll resumed after 4200 ms with no retry count posts Triple(4200, 0, the
    // status name).
    pollTiming.postValue(Triple(endTime - startTime, retryCount ?: 0, paymentResultResource.status.name))
    return paymentResultResource
  }
}
