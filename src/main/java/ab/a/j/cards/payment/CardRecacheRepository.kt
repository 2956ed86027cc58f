package ab.a.j.cards.payment

import androidx.lifecycle.LiveData
import app.auth.social.ListUtils
import retrofit2.Call as d
import retrofit2.Response as y
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import q8.r.s
import app.payment.network.ApiCallback
import payments.cards.network.CardApi
import payments.cards.request.CardRecacheRequest

/**
 * paymentResult is public so that MakePaymentCallback can post into it, and callers observe it
 * through paymentLiveData.
 */
class CardRecacheRepository(private val wincellarService: CardApi) {
                            private val recacheResult = s<Resource<CardRecacheResponse>>()
                            val paymentResult = s<Resource<MakePaymentResponse>>()

  val recacheLiveData: LiveData<Resource<CardRecacheResponse>>
        get() = recacheResult

    val paymentLiveData: LiveData<Resource<MakePaymentResponse>>
        get() = paymentResult

    fun recache(request: CardRecacheRequest) {
        recacheResult.value = Resource.loading()
        // The tracked path includes the card token.
        ListUtils.trackEvent("SDKPaymentsCallInitiated", "v1/cards/recache/" + request.cardToken)
        // There is no retry, so a single failure reports error.
        wincellarService.recacheCard(request.cardToken, request.cardCvv).H(object : ApiCallback<CardRecacheResponse>() {
            override fun handleFailure(call: d<CardRecacheResponse>?, t: Throwable?) {
                this@CardRecacheRepository.recacheResult.value = Resource.error()
            }

            override fun handleResponse(call: d<CardRecacheResponse>, response: y<CardRecacheResponse>) {
                val body = response.b
                // A missing body counts as an error even when response.c() is true.
                if(response.c() && body != null) {
                    this@CardRecacheRepository.recacheResult.value = Resource.success(body)
                } else {
                    this@CardRecacheRepository.recacheResult.value = Resource.error()
                }

            }
        })
    }
}
