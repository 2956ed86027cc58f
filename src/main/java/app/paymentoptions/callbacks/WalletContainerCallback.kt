/*
 * Checks the all-wallets response and writes it to the view model's wallets LiveData as success or
 * error, which is the result of fetchWallets.
 */
package app.paymentoptions.callbacks

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.wallets.ZWalletWrapper.Container
import retrofit2.Call
import retrofit2.Response

class WalletContainerCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<Container>() {

    override fun onResponse(call: Call<Container>, response: Response<Container>) {
        val container = response.body()
        // Success also needs walletWrapper.walletContainers to be non-null; for example, a 200
        // response whose walletWrapper is null is reported as an error.
        if (response.isSuccessful && container != null && container.walletWrapper?.walletContainers != null) {
            viewModel.mutableWallets.value = Resource.success(container)
        } else {
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<Container>?, t: Throwable?) {
        viewModel.mutableWallets.value = Resource.error()
    }

}
