package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's special menu: its type, its name, the dates it runs and its pages. */
class ZSpecialMenu : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("friendly_start_date")
    var friendlyStartDate: String? = null

    @Expose
    @SerializedName("friendly_end_date")
    var friendlyEndDate: String? = null

    @Expose
    @SerializedName("menu_pages")
    var menuPages: List<RestaurantMenu?>? = null
}
