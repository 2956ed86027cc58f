/*
 * Publishes the outcome of the card tokenisation request to the repository's
 * mutableCardTokenisation. A non-null response value is wrapped as success, while transport
 * failures, non-2xx replies and null bodies or values all publish an error.
 */
package app.tokenisation

import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import retrofit2.Call
import retrofit2.Response

class CardTokenisationCallback(private val viewModel: TokenisationRepository) :
    ApiCallback<ApiResponse<CardTokenisationResponse>>() {

    override fun onFailure(call: Call<ApiResponse<CardTokenisationResponse>>?, t: Throwable?) {
        // The error carries no message, so the throwable's details are dropped.
        viewModel.mutableCardTokenisation.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse<CardTokenisationResponse>>,
        response: Response<ApiResponse<CardTokenisationResponse>>
    ) {
        if (response.isSuccessful) {
            val value = response.body()?.value
            if (value != null) {
                viewModel.mutableCardTokenisation.value = Resource.success(value)
                return
            }
        }
        onFailure(call, null)
    }
}
