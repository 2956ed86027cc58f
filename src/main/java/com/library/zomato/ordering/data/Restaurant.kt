package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * The restaurant a menu belongs to, as the menu response carries it: its id and name (from
 * [RestaurantCompact]) and whether it serves vegetarian food only.
 */
open class Restaurant : RestaurantCompact() {
    @Expose
    @SerializedName("is_pure_veg")
    var isPureVeg: Boolean = false
}
