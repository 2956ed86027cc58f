package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a restaurant's menu.
 */
class RestaurantMenu : Serializable {

    /** The page's image. */
    @Expose
    @SerializedName("url")
    var url: String? = null

    /** Wrapper for {"menu": {...}}. */
    class Container : Serializable {
        @Expose
        @SerializedName("menu")
        var restaurantMenu: RestaurantMenu? = null
    }
}
