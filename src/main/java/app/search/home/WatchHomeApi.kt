/*
 * Declares the Retrofit GET endpoint for the watch home feed, passing every query parameter
 * through one map.
 */
package app.search.home

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface WatchHomeApi {
    @GET("watch/home")
    fun getWatchHome(
        @QueryMap params: HashMap<String, String>
    ): Call<SearchAPIResponse>
}
