/*
 * Writes the initiate-recharge reply into the repository's rechargeIdState, where the view model's
 * rechargeIdLoading reads either the order id or the error.
 */
package payments.topupwallet.repository

import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.network.ApiCallback
import payments.topupwallet.model.RechargeResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class RechargeIdCallback(val repository: RechargeRepository) : ApiCallback<ApiResponse2<RechargeResponse>>() {
    /**
     * An unsuccessful HTTP status or a missing value field falls through to onFailure, so the view
     * model sees the same Resource.error() either way.
     */
    override fun onResponse(call: Call<ApiResponse2<RechargeResponse>>, response: Response<ApiResponse2<RechargeResponse>>) {
        val container = response.body()
        if (response.isSuccessful && container?.`value` != null) {
            repository.rechargeIdState.value = Resource.success(container.`value`!!)
        } else {
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<ApiResponse2<RechargeResponse>>, throwable: Throwable?) {
        repository.rechargeIdState.value = Resource.error()
    }
}
