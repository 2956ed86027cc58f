package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.PickupAddress
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

/**
 * The restaurant a menu belongs to, as the menu response carries it: its id and name (from
 * [RestaurantCompact]), whether it serves vegetarian food only, what it can take now (delivery,
 * pickup, dine-in ordering), its cost for two, hygiene rating, restaurant offer and pickup point.
 */
open class Restaurant : RestaurantCompact() {
    @Expose
    @SerializedName("is_pure_veg")
    var isPureVeg: Boolean = false

    /** The line and logo shown at the foot of the restaurant's menu. */
    @SerializedName("footer_text")
    @Expose
    var footerText: String? = null

    @SerializedName("footer_image")
    @Expose
    var footerImage: String? = null

    /** The dialling code of the restaurant's country (for the phone number asked in the cart). */
    @Expose
    @SerializedName("country_isd_code")
    var countryISDCode: Int? = null

    /** The kind of store ("outlet" for a grocery outlet); its orders are also counted as grocery purchases. */
    @Expose
    @SerializedName("store_type")
    var storeType: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("featured_image")
    var featuredImage: String? = null

    @Expose
    @SerializedName("is_joker_enabled")
    var isJokerEnabled: Boolean = false

    @Expose
    @SerializedName("has_pickup")
    var hasPickup: Boolean = false

    @Expose
    @SerializedName("is_pickup_available")
    var isPickupAvailable: Boolean = false

    @Expose
    @SerializedName("is_delivering_right_now")
    var isDeliveringRightNow: Boolean = false

    @Expose
    @SerializedName("is_dine_kitchen_open_right_now")
    var isDineKitchenOpenRightNow: Boolean = false

    @Expose
    @SerializedName("cft")
    var cft: String? = null

    @Expose
    @SerializedName("hygiene_ratings")
    var hygieneRatings: HygieneRatings? = null

    @Expose
    @SerializedName("offer")
    var offer: RestaurantOffer? = null

    @Expose
    @SerializedName("pickup_address")
    var pickupAddress: PickupAddress? = null

    @Expose
    @SerializedName("country_id")
    var countryID: Int = 0

    @Expose
    @SerializedName("res_type")
    var resType: String? = null

    /** The restaurant page's sections (the menu shows the header section's row above the dishes). */
    @Expose
    @SerializedName("sections")
    var sections: List<RestaurantSectionModel>? = null

    /** The delivery-time and runner lines and the timings line, unless a selected order type gives its own. */
    @Expose
    @SerializedName("header_right_subtitle")
    var o2DdtObject: TextData? = null

    @Expose
    @SerializedName("header_right_title")
    var o2Runnerobject: TextData? = null

    @Expose
    @SerializedName("restaurant_timing_info")
    var timingInfo: TextData? = null

    fun setWishlistFlag(isWishlisted: Boolean) {
        isUserWishlist = isWishlisted
    }

    /** The restaurant-wide offer: the order value from which it applies. */
    class RestaurantOffer(
        @Expose
        @SerializedName("min_order_amount")
        val minOrderAmount: Double? = null,
        /** Percent off once the cart reaches [minOrderAmount]. */
        @Expose
        @SerializedName("discount_percentage")
        val discountPercentage: Double = 0.0,
    ) : Serializable
}
