/*
 * Declares one suspending Retrofit POST for restaurant_orp data. The id fills the path and the map
 * adds query parameters. Being suspend, it returns the body directly and throws on a non-2xx
 * reply.
 */
package app.order.network

import app.http.Retryable
import com.library.zomato.ordering.data.MasterApiResponseData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import okhttp3.FormBody

interface RestaurantOrpService {

    @POST("restaurant_orp/{resID}")
    @Retryable
    suspend fun getRestaurantOrp(@Path(value = "resID") resID: Int, @QueryMap queryParams: Map<String, String>, @Body requestBody: FormBody): MasterApiResponseData

}
