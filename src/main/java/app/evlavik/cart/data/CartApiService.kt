/*
 * Declares the Retrofit suspend calls the cart uses to start a payment, place an order and read
 * payment status. Each call goes to a full URL that the caller supplies. Each call returns a
 * nullable Response whose body may also be null, so callers check both.
 */
package app.evlavik.cart.data

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPaymentStatusResponseWrapper
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartPlaceOrderResponse
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPaymentResponseContainer
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.Response
import com.google.gson.JsonObject

interface CartApiService {
    @POST
    suspend fun initiatePayment(
        @retrofit2.http.Body params: JsonObject?,
        @retrofit2.http.Url url: String?,
        @HeaderMap headers: MutableMap<String, String>?
    ): Response<EvlaVikPaymentResponseContainer?>?
    @POST
    suspend fun placeOrder(
        @retrofit2.http.Body params: JsonObject?,
        @retrofit2.http.Url url: String?,
        @HeaderMap headers: MutableMap<String, String>?
    ): Response<EvlaVikCartPlaceOrderResponse?>?
    @retrofit2.http.GET
    suspend fun getPaymentStatus(
        @retrofit2.http.Url url: String?,
        @QueryMap params: MutableMap<String, String>?,
        @HeaderMap headers: MutableMap<String, String>?
    ): Response<EvlaVikCartPaymentStatusResponseWrapper?>?
}
