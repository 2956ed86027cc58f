/*
 * Starts a payment by converting the caller's map to JSON and posting it to the recharge URL with
 * auth headers, reading the URL and headers from WalletUiHelper on every call.
 */
package app.evlavik.cart.data

import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPaymentResponseContainer
import retrofit2.Response
import java.util.HashMap

class PaymentFetcherImpl(val service: CartApiService) : PaymentFetcher {
    override suspend fun fetchPaymentResponse(params: HashMap<String, String>?):
            Response<EvlaVikPaymentResponseContainer?>? {
        return service.initiatePayment(
            WalletUiHelper.toJsonParams(params),
            WalletUiHelper.rechargeUrl,
            WalletUiHelper.authHeaders()
        )
    }
}
