/*
 * Retrofit call for the search config; each map entry becomes a query parameter.
 */
package f.a.a.a.search.config

import com.library.zomato.ordering.offlineSearchManager.alias.data.AliasConfigAPIData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SearchConfigApi {
    @GET("menu/search_config")
    fun getSearchConfig(@QueryMap params: Map<String, String>): Call<AliasConfigAPIData?>
}
