package app.lornevio

import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageData
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit binding of the pay-at-restaurant payment status page. The code names only the values
 * (the page's params and the language); the path is this build's.
 */
interface StatusPageService {
    @GET("cashless/status_page")
    suspend fun getDiningStatusPage(
        @QueryMap queryParams: Map<String, String>,
        @Query("lang") lang: String
    ): ZPayDiningStatusPageData
}
