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

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("featured_image")
    var featuredImage: String? = null

    /** Where a pickup order is collected; null for delivery-only restaurants. */
    @Expose
    @SerializedName("pickup_address")
    var pickupAddress: com.zomato.zdatakit.restaurantModals.PickupAddress? = null

    /** The restaurant's own offer: percent off once the cart reaches its minimum. */
    @Expose
    @SerializedName("offer")
    var offer: Offer? = null

    @Expose
    @SerializedName("is_joker_enabled")
    var isJokerEnabled: Boolean = false

    class Offer : java.io.Serializable {
        @Expose
        @SerializedName("discount_percentage")
        var discountPercentage: Double = 0.0

        @Expose
        @SerializedName("min_order_amount")
        var minOrderAmount: Double = 0.0
    }
}
