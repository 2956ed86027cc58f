/*
 * Declares suspending Retrofit GET endpoints for checking an activation code and fetching the home
 * page, each taking extra query parameters from a map; city_id and code are sent as separate query
 * parameters.
 */
package app.pro.network

import app.gold.data.GoldActivationEnvelope

import com.application.zomato.pro.planPage.v1.data.ProHomePageData

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProApiService {

    @GET("red/check_activation_code")
    suspend fun checkActivationCode(@Query("city_id") cityId: Int, @Query("code") code: String, @QueryMap param: Map<String, String>): GoldActivationEnvelope

    @GET("red/homepageV15")
    suspend fun fetchHomePage(@QueryMap param: Map<String, String>): ProHomePageData
}
