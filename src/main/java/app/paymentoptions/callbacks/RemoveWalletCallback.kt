/*
 * Converts the outcome of a remove-wallet call into a Resource set on the view model's
 * mutableRemoveWallet.
 */
package app.paymentoptions.callbacks

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import retrofit2.Call
import retrofit2.Response

class RemoveWalletCallback(private val viewModel: PaymentOptionsViewModel) : ApiCallback<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>() {

    override fun onFailure(call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>, t: Throwable?) {
        viewModel.mutableRemoveWallet.value = Resource.error()
    }

    override fun onResponse(call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>, response: Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>) {
        // A successful HTTP status with a body posts success and returns. A failed status or a
        // missing body goes to onFailure with a null throwable, which gives the same error
        // Resource as a network failure.
        if (response.isSuccessful) {
            response.body()?.let {
                viewModel.mutableRemoveWallet.value = Resource.success(it)
                return
            }
        }
        onFailure(call, null)
    }
}
