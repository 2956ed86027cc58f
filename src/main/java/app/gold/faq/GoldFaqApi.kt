/*
 * Declares the Retrofit GET for the FAQ page; a null city or tag id is left out of the query, and
 * params adds further query pairs.
 */
package app.gold.faq

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GoldFaqApi {
    @GET("foodboard/faq-page")
    fun fetchFaqPage(
        @Query("city_id") cityId: String?,
        @Query("tag_id") faqId: String?,
        @QueryMap params: Map<String, String>
    ): Call<GoldFaqResponseContainer>
}
