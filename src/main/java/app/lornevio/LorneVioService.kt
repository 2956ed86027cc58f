package app.lornevio

import app.client.main.checkout.data.CartPaymentData
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PaymentStatusResponse
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.io.Serializable

/**
 * The older (V2) pay-bill cart's server calls. Only the status path is named in the code; the
 * others are chosen after their callers (cart, payment data, first visit) beside it.
 */
interface LorneVioService {
    @POST("cashless/cart")
    suspend fun fetchCart(@Body body: RequestBody, @QueryMap versionMap: Map<String, String>): ZomatoPayV2CartPageData

    @POST("cashless/transaction_status")
    suspend fun getPaymentStatus(@Body body: RequestBody): PaymentStatusWrapper

    @POST("cashless/first_time_visit")
    suspend fun sendFirstTimeVisitDialogState(@Body body: RequestBody)

    @POST("cashless/payment_data")
    suspend fun getCartPaymentData(@Body body: RequestBody): CartPaymentData?

    @POST("cashless/make_payment")
    suspend fun placeOrder(@Body body: RequestBody): ZomatoPayPlaceOrderResponse?

    /** The status answer arrives under "response". */
    class PaymentStatusWrapper(
        @Expose @SerializedName("response") val response: LorneVioV2PaymentStatusResponse? = null
    ) : Serializable
}
