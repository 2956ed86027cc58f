/*
 * Publishes the outcome of the complete-recharge request into the repository's
 * completeRechargeState, which the view model maps into completeRechargeLoading.
 */
package payments.topupwallet.repository

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject.GsonGenericResponseContainer
import retrofit2.Call
import retrofit2.Response

class CompleteRechargeCallback(val repository: RechargeRepository) : ApiCallback<GsonGenericResponseContainer>() {
    /**
     * A non-2xx reply or a body without responseContainer is routed to onFailure with no
     * throwable, so both kinds of failure end as the same Resource.error().
     */
    override fun onResponse(call: Call<GsonGenericResponseContainer>, response: Response<GsonGenericResponseContainer>) {
        val container = response.body()
        if (response.isSuccessful && container?.responseContainer != null) {
            repository.completeRechargeState.value = Resource.success(container.responseContainer!!)
        } else {
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<GsonGenericResponseContainer>?, throwable: Throwable?) {
        repository.completeRechargeState.value = Resource.error()
    }
}
