/*
 * Retrofit request for an item's details, posted with the restaurant id, ctl_id, postback and
 * deeplink strings as query parameters; Retrofit leaves out null strings.
 */
package app.healthy.customisation

import com.library.zomato.ordering.healthy.data.CatalogueModel
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface CatalogueApi {
    @POST("https://api.food-service.example/gw/menu/v1/item_details")
    fun fetchItemDetails(@Query("res_id") resId: Int, @Query("ctl_id") ctlId: String?, @Query("postback_params") postbacks: String?, @Query("deeplink_params") deeplinks: String?): Call<CatalogueModel>
}
