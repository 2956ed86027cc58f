/*
 * Fetches the cart's recommended dishes by posting the restaurant id and the order's JSON text as
 * form fields, with the common network params as headers. getData runs the blocking call on
 * ioDispatcher and returns the parsed body, or null.
 */
package com.library.zomato.ordering.menucart.datafetcher

import app.auth.token.NetworkUtils
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The cart's recommended-dishes rail fetcher (order/cart_recommendations.json, with the restaurant
 * and the order as the cart holds it); null when the call fails or answers nothing.
 */
class CartRecommendationsDataFetcher(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    interface RecommendationsApi {
        @FormUrlEncoded
        @POST("order/cart_recommendations.json")
        fun getRecommendations(
            @Field("res_id") resId: Int,
            @Field("order") order: String,
            @HeaderMap headers: Map<String, String>
        ): Call<CartRecommendationsResponse>
    }

    /**
     * execute() blocks, so the call runs inside withContext on the given dispatcher, which is
     * Dispatchers.IO unless another is passed.
     */
    suspend fun getData(resId: Int, orderJson: String): CartRecommendationsResponse? = withContext(ioDispatcher) {
        try {
            // A service is created on every call; for a non-2xx reply Retrofit's body() is null,
            // so the result is null without any exception.
            RetrofitHelper.createService(RecommendationsApi::class.java)
                .getRecommendations(resId, orderJson, NetworkUtils.getCommonParams()).execute().body()
        } catch (e: Exception) {
            // Any exception, such as a network failure, is logged and turned into null, so callers
            // need only check for null.
            ZCrashLogger.logException(e)
            null
        }
    }
}
