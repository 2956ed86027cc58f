package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the restaurant stands, as its address card shows it: the address line, and whether it is
 * a delivery-only kitchen (whose address the page does not show).
 */
class RestaurantMapLocationData : Serializable {
    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("dark_kitchen")
    @Expose
    var darkKitchen: Boolean? = null
}
