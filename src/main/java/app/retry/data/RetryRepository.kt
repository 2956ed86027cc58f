/*
 * Holds the one LiveData stream of retry-options results and starts the request that fills it;
 * RetryCallback writes the outcome back into mutableResource.
 */
package app.retry.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.api.PaymentApi
import okhttp3.FormBody
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse

class RetryRepository(val paymentsService: PaymentApi) {

    val mutableResource = MutableLiveData<Resource<ApiResponse2<RetryPaymentResponse>>>()

    val resource: LiveData<Resource<ApiResponse2<RetryPaymentResponse>>> = mutableResource

    fun fetchRetryPaymentOptions(formBody: FormBody, map: Map<String, String>) {
        // Loading is published before the call is enqueued, so observers see it ahead of the
        // callback's success or error.
        mutableResource.value = Resource.loading<ApiResponse2<RetryPaymentResponse>>()
        paymentsService.getRetryPaymentMethods(formBody, map).enqueue(RetryCallback(this))
    }
}
