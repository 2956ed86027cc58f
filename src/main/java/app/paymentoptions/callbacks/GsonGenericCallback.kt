/*
 * Converts the outcome of a generic-response call into a Resource set on the view model's
 * mutableGenericAction.
 */
package app.paymentoptions.callbacks

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import retrofit2.Call
import retrofit2.Response

class GsonGenericCallback(private val viewModel: PaymentOptionsViewModel) : ApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {

    override fun onFailure(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, e: Throwable?) {
        viewModel.mutableGenericAction.value = Resource.error()
    }

    override fun onResponse(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>) {
        // A non-2xx status and an empty body both fall through to onFailure with a null throwable,
        // so every failure yields the same error Resource. The return skips that fallback after a
        // success.
        if (response.isSuccessful) {
            response.body()?.let {
                viewModel.mutableGenericAction.value = Resource.success(it)
                return
            }
        }
        onFailure(call, null)
    }
}
