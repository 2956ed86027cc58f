package app.telvotia.api

import com.application.zomato.user.telvoTia.data.TelvoTiaResponseContainer
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Returns the container type, not the TelvoTiaResponse used by the repository layer.
 */
interface TelvoTiaApi {
    @GET("user/user_permission_screen.json")
    suspend fun fetchPermissions(@QueryMap requestParams: Map<String, String>?): TelvoTiaResponseContainer
}
