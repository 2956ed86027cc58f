/*
 * Retrofit definition of the dashboard request: a POST with a JSON body, sent to a URL supplied
 * per call.
 */
package wallet.dashboard.api

import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikDashboardResponseContainer
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface DashboardService {

    @POST
    suspend fun fetchDashboard(
        @Body params: JsonObject,
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<EvlaVikDashboardResponseContainer>
}
