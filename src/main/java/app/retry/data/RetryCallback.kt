/*
 * Turns the outcome of the retry-payment-methods call into a Resource on the repository's shared
 * LiveData. A network failure, a non-2xx status or an empty body each publish error; a success is
 * published only when a successful response has a body.
 */
package app.retry.data

import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse as ApiResponse2
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import retrofit2.Call
import retrofit2.Response

internal class RetryCallback(private val repository: RetryRepository) :
    ApiCallback<ApiResponse2<RetryPaymentResponse>>() {

    override fun onFailure(call: Call<ApiResponse2<RetryPaymentResponse>>?, t: Throwable?) {
        repository.mutableResource.value = Resource.error<ApiResponse2<RetryPaymentResponse>>()
    }

    override fun onResponse(
        call: Call<ApiResponse2<RetryPaymentResponse>>,
        response: Response<ApiResponse2<RetryPaymentResponse>>
    ) {
        // A non-successful HTTP status becomes null here, so it goes to the same error branch as a
        // missing body.
        val responseBody: ApiResponse2<RetryPaymentResponse>? =
            if (response.isSuccessful) response.body() else null
        if (responseBody != null) {
            repository.mutableResource.value =
                Resource.success<ApiResponse2<RetryPaymentResponse>>(responseBody)
        } else {
            repository.mutableResource.value = Resource.error<ApiResponse2<RetryPaymentResponse>>()
        }
    }
}
