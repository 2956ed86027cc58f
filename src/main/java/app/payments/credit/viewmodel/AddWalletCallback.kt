/*
 * Turns the add-wallet call's outcome into a Resource on the view model's add-wallet LiveData;
 * success carries the parsed wallet reply, and every other outcome posts an error.
 */
package app.payments.credit.viewmodel

import app.payment.network.ApiCallback
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

internal class AddWalletCallback(private val viewModel: WalletViewModel) : ApiCallback<GsonGenericAddWalletResponseContainer>() {

    override fun onResponse(call: Call<GsonGenericAddWalletResponseContainer>, response: Response<GsonGenericAddWalletResponseContainer>) {
        val json: GSONGenericAddWalletResponse? = response.body()?.getAddWalletResponse()
        // An HTTP failure or a missing body goes through onFailure, so it yields an error with no
        // message.
        if (response.isSuccessful && json != null) {
            // Success needs both a "success" status and a wallet object; otherwise the server's
            // own message becomes the error text.
            if (json.getStatus() == "success" && json.getzWallet() != null) {
                viewModel.mutableAddWalletResult.value = Resource.success(json)
            } else {
                viewModel.mutableAddWalletResult.value = Resource.error(
                        json.getMessage())
            }
        } else {
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<GsonGenericAddWalletResponseContainer>, t: Throwable?) {
        viewModel.mutableAddWalletResult.value = Resource.error()
    }
}
