package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One dish of a text menu category.
 */
class Dish : Serializable {

    /** Wrapper for {"dish": {...}}. */
    class Container : Serializable {
        @Expose
        @SerializedName("dish")
        var dish: Dish? = null
    }
}
