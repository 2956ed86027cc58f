package app.blocker

import com.application.zomato.appblocker.AppStartResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The app-start endpoint: token validity, the blocker and the request's country. */
interface AppStartApi {
    @GET("app_start.json")
    fun fetchStartJson(@QueryMap params: Map<String, String>): Call<AppStartResponse>?
}
