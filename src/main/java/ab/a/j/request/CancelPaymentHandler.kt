/*
 * Cancels a payment by posting track_id and reason_code as form fields, and publishes loading,
 * then success or error, through result. A reply counts only when HTTP succeeded, a body came back
 * and its status is "success". Anything else goes through handleFailure, which tracks the failure
 * and re-sends the request. retryCount numbers the attempts, is tracked with every event, and caps
 * the retries.
 */
package ab.a.j.request

import androidx.lifecycle.LiveData
import app.auth.social.ListUtils
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData
import app.payment.api.PaymentApi
import app.payment.network.ApiCallback
import app.payment.instrument.PaymentServices
import paykit.core.response.ApiResponse as ApiResponse2
import okhttp3.FormBody

class CancelPaymentHandler(private val request: CancelRequest, private val service: PaymentApi) {
                           private val resultState = MutableLiveData<Resource<Unit>>()
  val result: LiveData<Resource<Unit>>
        get() = resultState

    /**
     * Attempt number, starting at 1. It only ever increases, so later calls on the same handler go
     * on counting from where it stopped.
     */
    private var retryCount: Int = 1

    fun cancelPayment() {
        ListUtils.trackEvent("SDKCancelPaymentInitiated", request.trackId, retryCount.toString())
        val builder = FormBody.Builder()
        PaymentServices.addQueryParam(builder, "track_id", request.trackId)
        PaymentServices.addQueryParam(builder, "reason_code", request.reasonCode)
        // Every retry sets loading again before the request goes out.
        resultState.value = Resource.loading()
        service.cancelPayment(builder.build()).enqueue(object : ApiCallback<ApiResponse2<CancelResponse>>() {
            override fun handleFailure(call: Call<ApiResponse2<CancelResponse>>?, t: Throwable?) {
                ListUtils.trackEvent("SDKCancelPaymentFailed", this@CancelPaymentHandler.request.trackId, this@CancelPaymentHandler.retryCount.toString())
                // Retries until three attempts have failed, then reports an error.
                if(this@CancelPaymentHandler.retryCount < 3) {
                    ++this@CancelPaymentHandler.retryCount
                    this@CancelPaymentHandler.cancelPayment()
                } else {
                    this@CancelPaymentHandler.resultState.value = Resource.error()
                }

            }

            override fun handleResponse(call: Call<ApiResponse2<CancelResponse>>, response: Response<ApiResponse2<CancelResponse>>) {
                val body = response.body()
                if(response.isSuccessful && body != null) {
                    // The exact, case-sensitive string "success" is needed; a null value or any
                    // other status falls through to failure.
                    if(body.value?.status == "success") {
                        ListUtils.trackEvent("SDKCancelPaymentSucceeded", this@CancelPaymentHandler.request.trackId, this@CancelPaymentHandler.retryCount.toString())
                        this@CancelPaymentHandler.resultState.value = Resource.success(Unit)
                        return
                    }
                }
                // A rejected reply takes the same retry path as a network error. For example, if
                // attempt 1 gets status "failed", the count moves 1 to 2 and the request is
                // re-sent. If attempt 2 times out, the count moves to 3. If attempt 3 fails too,
                // error is posted.
                this.handleFailure(call, null)
            }
        })
    }

}
