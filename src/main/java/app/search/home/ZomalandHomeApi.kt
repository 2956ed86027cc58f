/*
 * Declares the Retrofit POST endpoint for the Zomaland home feed, with the city id as a path
 * segment and extra query parameters.
 */
package app.search.home

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ZomalandHomeApi {
    @POST("zomaland/home/{cityId}")
    fun getZomalandHome(
        @Path("cityId") cityId: Int,
        @QueryMap params: Map<String, String>
    ): Call<SearchAPIResponse>
}
