/*
 * Each call is a suspend POST whose body the caller builds as a raw RequestBody, and Retrofit
 * converts the response to the declared type. The calls load the restaurant cart, read the
 * transaction status, make the payment and fetch its confirmation dialog.
 */
package app.lornevio.cart

import app.client.main.payments.data.CartPaymentData
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** Retrofit binding for the cashless cart endpoints. */
interface CartPaymentApi {

    /**
     * This is the only call that takes query parameters; each map entry is added to the URL as a
     * query pair.
     */
    @POST("cashless/restaurant")
    suspend fun getRestaurantCart(
        @Body request: RequestBody,
        @QueryMap queryMap: Map<String, String>
    ): LorneVioV3CartPageResponse

    @POST("cashless/transaction_status")
    suspend fun getTransactionStatus(@Body request: RequestBody): LorneVioV3PaymentStatusResponseWrapper

    @POST("cashless/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse

    @POST("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(@Body body: RequestBody): CartPaymentData
}
