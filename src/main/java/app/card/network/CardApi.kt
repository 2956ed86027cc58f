/*
 * Retrofit interface for card operations. Add, edit and remove post a prebuilt RequestBody to
 * fixed relative paths, pass service_type as a query parameter and share one response container
 * type. Validation data is fetched by GET with four query values. Every method returns a Call that
 * the caller must execute or enqueue.
 */
package app.card.network

import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import app.card.model2.CardRecacheResponse
import app.card.model2.CardTokenizeResponse
import app.card.model2.CardValidationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.RequestBody
import java.util.HashMap

interface CardApi {

    @POST("payments/add_card.json")
    fun addCard(@Query("service_type") servicetype: String, @Body requestBody: RequestBody): Call<GenericResponseContainer>

    @POST("payments/edit_card.json")
    fun editCard(@Query("service_type") servicetype: String, @Body requestBody: RequestBody): Call<GenericResponseContainer>

    @POST("payments/remove_card.json")
    fun removeCard(@Query("service_type") servicetype: String, @Body requestBody: RequestBody): Call<GenericResponseContainer>

    @GET("payments/get_card_validation_data")
    fun getCardValidationData(@Query("service_type") servicetype: String,
                              @Query("country_id") resourceId: String,
                              @Query("source") source: String,
                              @Query("user_id") userId: String): Call<CardValidationResponse>

    @POST
    fun tokenizeCard(@Url url: String, @HeaderMap headerMap: HashMap<String, String>, @Body requestBody: RequestBody): Call<CardTokenizeResponse>

    @POST
    fun recacheCard(@Url url: String, @HeaderMap headerMap: HashMap<String, String>, @Body requestBody: RequestBody): Call<CardRecacheResponse>
}
