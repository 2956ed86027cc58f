package app.paymentoptions.callbacks

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject.GsonGenericResponseContainer
import retrofit2.Call
import retrofit2.Response

/**
 * Posts the answer to removing a UPI id on the options repository's generic action: the body on
 * success, an error for a failed call, a non-2xx status or an empty body.
 */
class VpaRemoveCallback(private val repository: PaymentOptionsViewModel) : ApiCallback<GsonGenericResponseContainer>() {
    override fun onResponse(call: Call<GsonGenericResponseContainer>, response: Response<GsonGenericResponseContainer>) {
        val body = response.body()
        repository.mutableGenericAction.value =
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error()
    }

    override fun onFailure(call: Call<GsonGenericResponseContainer>, t: Throwable) {
        repository.mutableGenericAction.value = Resource.error()
    }
}
