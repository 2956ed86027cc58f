package app.paymentoptions.callbacks

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

/**
 * Posts the answer to removing a linked wallet on the options repository: the body on success, an
 * error for a failed call, a non-2xx status or an empty body.
 */
class WalletRemoveCallback(private val repository: PaymentOptionsViewModel) : ApiCallback<GsonGenericRemoveWalletResponseContainer>() {
    override fun onResponse(call: Call<GsonGenericRemoveWalletResponseContainer>, response: Response<GsonGenericRemoveWalletResponseContainer>) {
        val body = response.body()
        repository.mutableRemoveWallet.value =
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error()
    }

    override fun onFailure(call: Call<GsonGenericRemoveWalletResponseContainer>, t: Throwable) {
        repository.mutableRemoveWallet.value = Resource.error()
    }
}
