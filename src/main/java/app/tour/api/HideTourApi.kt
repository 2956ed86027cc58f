/*
 * Retrofit GET request to user_mobile/hide_tour whose reply is read as Serializable.
 */
package app.tour.api

import retrofit2.Call
import retrofit2.http.GET
import java.io.Serializable

interface HideTourApi {

    @GET("user_mobile/hide_tour")
    fun hideTour():
            Call<Serializable>

}
