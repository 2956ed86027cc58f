package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class NextPageDataHealthy : Serializable {
    /** The meal's items; the first is the one customised (a fetched catalogue item replaces it). */
    @SerializedName("menu_items")
    @Expose
    var menuItems: List<ZMenuItem>? = null

    /** The restaurant card shown in the customisation header of a healthy meal. */
    @SerializedName("res_card_data")
    @Expose
    var resCardData: ResCardData? = null

    /** The restaurant menu the meal belongs to (its own cart, or the menu opened without customisation). */
    @SerializedName("menu_cart_model")
    @Expose
    lateinit var menuCartModel: MenuCartInitModel

    companion object {
        /** Page data for [item] alone; null without an item. */
        @JvmStatic
        fun createData(item: ZMenuItem?): NextPageDataHealthy? =
            item?.let { NextPageDataHealthy().apply { menuItems = arrayListOf(it) } }
    }
}
