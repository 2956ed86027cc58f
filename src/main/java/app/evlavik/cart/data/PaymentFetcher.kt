package app.evlavik.cart.data

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPaymentResponseContainer
import retrofit2.Response
import java.util.HashMap

/**
 * Starts a payment. The returned Response and its content may both be null.
 */
interface PaymentFetcher {
    suspend fun fetchPaymentResponse(params: HashMap<String, String>?):
            Response<EvlaVikPaymentResponseContainer?>?
}
