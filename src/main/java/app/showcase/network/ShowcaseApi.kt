package app.showcase.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.ResponseBody

interface ShowcaseApi {
    /**
     * The map adds extra query parameters, such as the version headers the repository passes.
     */
    @GET("interstitial.json")
    fun fetchInterstitial(@Query("city_id") cityId: Int,
                          @Query("entity_id") entityId: Int,
                          @Query("entity_type") entityType : String,
                          @Query("lat") lat: Double,
                          @Query("lon") lon : Double,
                          @QueryMap map: Map<String, String?>): Call<ShowcaseContainer>

    /**
     * The campaign id is a path segment after the ".json" name, and the ResponseBody is not parsed
     * here.
     */
    @GET("interstitial.json/{campaign_id}/viewed")
    fun markInterstitialViewed(@Path("campaign_id") campaignId: Int,
                               @QueryMap map : Map<String, String?>) : Call<ResponseBody>
}
