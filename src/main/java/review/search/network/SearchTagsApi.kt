/*
 * Retrofit GET that fetches the tags of one restaurant matching a query string. res_id and query
 * are sent as URL parameters along with any queryMap entries, and the body is parsed into
 * SearchResponseModel.
 */
package review.search.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import review.search.model.SearchResponseModel

interface SearchTagsApi {
    @GET("search/res_tags.json")
    fun searchTags(@Query("res_id") restaurantId: Int, @Query("query") queryString: String, @QueryMap queryMap: Map<String, String>?): Call<SearchResponseModel>
}
