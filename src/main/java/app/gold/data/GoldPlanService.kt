package app.gold.data

import app.gold.data.model.GoldPlanPageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The plan page's API: the page for a place, and a membership code check. */
interface GoldPlanService {
    @GET("red/plan_page")
    fun fetchPlanPage(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("city_id") cityId: Int,
        @QueryMap params: Map<String, String>
    ): Call<GoldPlanPageResponse>

    @GET("red/check_activation_code")
    fun checkActivationCode(
        @Query("city_id") cityId: Int,
        @Query("code") code: String,
        @QueryMap params: Map<String, String>
    ): Call<GoldActivationEnvelope>
}
