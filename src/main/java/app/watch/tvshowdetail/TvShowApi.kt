/*
 * Declares one GET endpoint whose query map becomes the request's query string and which returns a
 * call for the page data.
 */
package app.watch.tvshowdetail

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TvShowApi {
  @GET("watch/binge")
  fun fetchBinge(@QueryMap params: HashMap<String, String>): Call<TvShowDetailPageData>
}
