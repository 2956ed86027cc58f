/*
 * Retrofit endpoint GET zalvorix.json that takes only a query map; both the Call and its response
 * type are nullable.
 */
package app.zalvorix

import com.zomato.ui.android.zalvorix.ZalvorixApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ZalvorixApi {

    @GET("zalvorix.json")
    fun fetchZalvorix(@QueryMap queryMap: Map<String, String?>): Call<ZalvorixApiResponse?>?
}
