package app.healthy.customisation

import com.library.zomato.ordering.healthy.data.CatalogueModel
import retrofit2.Call as d
import retrofit2.http.POST as o
import retrofit2.http.Query as t

/**
 * Fetches one menu item's details. Every parameter except resId may be null.
 */
interface CatalogueApi {
    @o("https://api.food-service.example/gw/menu/v1/item_details")
    fun fetchItemDetails(@t("res_id") resId: Int, @t("ctl_id") ctlId: String?, @t("postback_params") postbacks: String?, @t("deeplink_params") deeplinks: String?): d<CatalogueModel>
}
