/*
 * Retrofit endpoints for card operations; both send form-encoded POST bodies and return Calls that
 * the caller must execute or enqueue.
 */
package payments.cards.network

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import app.card.model2.CardTokenizeResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface CardApi {

    /**
     * The token fills the URL path, while only the CVV goes in the form body.
     */
    @POST("v1/cards/recache/{token}")
    @FormUrlEncoded
    fun recacheCard(
        @Path("token") cardToken: String,
        @Field("cvv") cardCvv: String
    ): Call<CardRecacheResponse>

    /**
     * Expiry month and year are sent as strings, unlike the Int fields of CardTokenizeRequest.
     */
    @POST("v1/cards/tokenize")
    @FormUrlEncoded
    fun tokenizeCard(
        @Field("first_name") firstName: String,
        @Field("pan") pan: String,
        @Field("expiry_month") expiryMonth: String,
        @Field("expiry_year") expiryYear: String,
    ): Call<CardTokenizeResponse>

}
