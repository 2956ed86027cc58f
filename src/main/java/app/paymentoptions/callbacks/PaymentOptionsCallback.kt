/*
 * Turns the payment sections response into a Resource on the view model's paymentOptions LiveData.
 * A call that fails, returns a non-2xx status or returns an empty body each end in Resource.error,
 * so observers handle only two outcomes.
 */
package app.paymentoptions.callbacks

import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.network.ApiCallback
import app.payment.sections.PaymentSectionsResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class PaymentOptionsCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<ApiResponse2<PaymentSectionsResponse>>() {

    override fun onResponse(call: Call<ApiResponse2<PaymentSectionsResponse>>, response: Response<ApiResponse2<PaymentSectionsResponse>>) {
        val container = response.body()
        if (response.isSuccessful && container != null) {
            viewModel.mutablePaymentOptions.value = Resource.success(container)
        } else {
            // A null throwable marks a bad response rather than a network failure, and onFailure
            // ignores it either way.
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<ApiResponse2<PaymentSectionsResponse>>?, t: Throwable?) {
        viewModel.mutablePaymentOptions.value = Resource.error()
    }
}
