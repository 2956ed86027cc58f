/*
 * Gson sets restaurant from the "restaurant" key. The constructor's compact is only its starting
 * value, and the class is open to subclasses.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

/** One saved (bookmarked) restaurant of the user's wishlist. */
open class Wishlistitem(compact: RestaurantCompact?) : Serializable {
    @SerializedName("restaurant")
    @Expose
    var restaurant: RestaurantCompact? = compact
}
