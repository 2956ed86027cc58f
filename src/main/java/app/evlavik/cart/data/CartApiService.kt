package app.evlavik.cart.data

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponseWrapper
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPlaceOrderResponse
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPaymentResponseContainer
import retrofit2.http.HeaderMap as j
import retrofit2.http.POST as o
import retrofit2.http.QueryMap as u
import retrofit2.Response as y
import com.google.gson.JsonObject

/**
 * All three calls take the target url and headers from the caller rather than fixing them here.
 * Every result is nullable and must be checked.
 */
interface CartApiService {
    @o
    suspend fun initiatePayment(
        @retrofit2.http.Body params: JsonObject?,
        @retrofit2.http.Url url: String?,
        @j headers: MutableMap<String, String>?
    ): y<EvlaVikPaymentResponseContainer?>?
    @o
    suspend fun placeOrder(
        @retrofit2.http.Body params: JsonObject?,
        @retrofit2.http.Url url: String?,
        @j headers: MutableMap<String, String>?
    ): y<EvlaVikCartPlaceOrderResponse?>?
    @retrofit2.http.GET
    suspend fun getPaymentStatus(
        @retrofit2.http.Url url: String?,
        @u params: MutableMap<String, String>?,
        @j headers: MutableMap<String, String>?
    ): y<EvlaVikCartPaymentStatusResponseWrapper?>?
}
