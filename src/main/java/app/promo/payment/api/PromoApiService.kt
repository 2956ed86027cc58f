/*
 * Declares the Retrofit endpoints for promo additional info, payment info, cashless promos and
 * applying a promo code.
 */
package app.promo.payment.api

import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import app.promo.payment.model.PromoResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.FormBody

/**
 * Retrofit API service for promo operations
 */
interface PromoApiService {
    
    /**
     * The two suspend calls return a Response directly, while fetchCashlessPromo and applyPromo
     * return a Call the caller must execute or enqueue. Retrofit omits a query parameter whose
     * value is null, so the nullable cashless parameters may simply be absent from the URL.
     */
    @POST("order/promo/additional_info")
    suspend fun fetchAdditionalInfo(
        @Body requestBody: PromoAdditionalInfoRequestPayload?,
    ): Response<PromoAdditionalInfoResponse?>?

    @POST("promo/payment_info")
    suspend fun fetchPaymentInfo(
        @Body requestBody: FormBody,
    ): Response<PromoPaymentInfoResponse?>?

    @GET("cashless/promo")
    fun fetchCashlessPromo(
        @Query("res_id") resId: Int,
        @Query("postback_params") postbackParams: String?,
        @Query("payment_method_type") paymentMethodType: String?,
        @Query("payment_method_id") paymentMethodId: String?,
    ): Call<PromoResponse?>?

    @POST("order/promo")
    fun applyPromo(
        @QueryMap queryParams: Map<String, String>,
        @Body requestBody: FormBody
    ): Call<PromoResponse?>?
}
