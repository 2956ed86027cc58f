package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A kind of place in a city (cafe, bar...): id and name. */
class Establishment : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    class OuterContainer : Serializable {
        @Expose
        @SerializedName("establishments")
        var establishments: ArrayList<Establishment>? = null
    }
}
