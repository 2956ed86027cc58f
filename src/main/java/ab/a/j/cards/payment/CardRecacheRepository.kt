/*
 * Runs two card calls and publishes each outcome through its own LiveData. recache sends a card
 * token and CVV through the given CardApi. verifyCard posts form fields through
 * PaymentsGlobals.service, and MakePaymentCallback writes its answer. Each call sets loading
 * first, then success with the body or an error. Values are set with LiveData.setValue, so callers
 * and callbacks must run on the main thread.
 */
package ab.a.j.cards.payment

import androidx.lifecycle.LiveData
import app.auth.social.ListUtils
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import androidx.lifecycle.MutableLiveData
import app.payment.network.ApiCallback
import payments.cards.network.CardApi
import payments.cards.request.CardRecacheRequest

class CardRecacheRepository(private val wincellarService: CardApi) {
                            private val recacheResult = MutableLiveData<Resource<CardRecacheResponse>>()
                            /**
                             * Kept public so MakePaymentCallback can write the verify result into
                             * it.
                             */
                            val paymentResult = MutableLiveData<Resource<MakePaymentResponse>>()

  /**
   * Observers see only read-only views of the two results.
   */
  val recacheLiveData: LiveData<Resource<CardRecacheResponse>>
        get() = recacheResult

    val paymentLiveData: LiveData<Resource<MakePaymentResponse>>
        get() = paymentResult

    fun recache(request: CardRecacheRequest) {
        recacheResult.value = Resource.loading()
        // The tracked label is the endpoint path with the card token appended.
        ListUtils.trackEvent("SDKPaymentsCallInitiated", "v1/cards/recache/" + request.cardToken)
        wincellarService.recacheCard(request.cardToken, request.cardCVV).enqueue(object : ApiCallback<CardRecacheResponse>() {
            // A network error or thrown exception becomes an error carrying no detail.
            override fun handleFailure(call: Call<CardRecacheResponse>?, t: Throwable?) {
                this@CardRecacheRepository.recacheResult.value = Resource.error()
            }

            override fun handleResponse(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
                val body = response.body()
                // A missing body counts as an error even when response.isSuccessful is true.
                if(response.isSuccessful && body != null) {
                    this@CardRecacheRepository.recacheResult.value = Resource.success(body)
                } else {
                    this@CardRecacheRepository.recacheResult.value = Resource.error()
                }

            }
        })
    }

    /**
     * Starts the card's verification payment (tokenisation flow) once its CVV is recached; the
     * answer lands in paymentLiveData through MakePaymentCallback.
     */
    fun verifyCard(card: payments.zomato.paymentkit.cards.ZCard, flowType: String) {
        paymentResult.value = Resource.loading()
        // The request is form-encoded, with card_id and flow_type as fields.
        val body = okhttp3.FormBody.Builder()
            .add("card_id", card.cardId.toString())
            .add("flow_type", flowType)
            .build()
        // This call goes through PaymentsGlobals.service, not the CardApi passed to the
        // constructor.
        app.payments.upi.common.PaymentsGlobals.service.verifyCard(body).enqueue(MakePaymentCallback(this))
    }
}
