/*
 * Turns the result of the full-page opt-in request into a Resource on the repository's
 * mutableFullPageOptIn. A successful response with a non-null value is published as success.
 * Anything else ends in onFailure, which publishes an error with the throwable's message.
 */
package app.tokenisation

import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import retrofit2.Call
import retrofit2.Response

class FullPageOptInCallback(private val viewModel: TokenisationRepository) :
    ApiCallback<ApiResponse<FullPageOptInData>>() {

    override fun onFailure(call: Call<ApiResponse<FullPageOptInData>>?, t: Throwable?) {
        val errorMessage = t?.message
        viewModel.mutableFullPageOptIn.value = Resource.error(errorMessage)
    }

    override fun onResponse(
        call: Call<ApiResponse<FullPageOptInData>>,
        response: Response<ApiResponse<FullPageOptInData>>
    ) {
        if (response.isSuccessful) {
            val value = response.body()?.value
            if (value != null) {
                viewModel.mutableFullPageOptIn.value = Resource.success(value)
                return
            }
        }
        // Non-2xx replies and null bodies or values come here with a null throwable, so the error
        // message is null.
        onFailure(call, null)
    }
}
