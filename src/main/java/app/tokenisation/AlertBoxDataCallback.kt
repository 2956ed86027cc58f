/*
 * Turns the result of the alert box data request into a Resource on the repository's
 * mutableAlertBox. A successful response with a non-null value is published as success. Anything
 * else ends in onFailure, which publishes an error carrying the throwable's message.
 */
package app.tokenisation

import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import retrofit2.Call
import retrofit2.Response

class AlertBoxDataCallback(private val viewModel: TokenisationRepository) :
    ApiCallback<ApiResponse<AlertBoxDataResponse>>() {

    override fun onFailure(call: Call<ApiResponse<AlertBoxDataResponse>>?, t: Throwable?) {
        val errorMessage = t?.message
        viewModel.mutableAlertBox.value = Resource.error(errorMessage)
    }

    override fun onResponse(
        call: Call<ApiResponse<AlertBoxDataResponse>>,
        response: Response<ApiResponse<AlertBoxDataResponse>>
    ) {
        if (response.isSuccessful) {
            val value = response.body()?.value
            if (value != null) {
                viewModel.mutableAlertBox.value = Resource.success(value)
                return
            }
        }
        // Non-2xx replies and null bodies or values arrive here with a null throwable, so their
        // error message is null.
        onFailure(call, null)
    }
}
