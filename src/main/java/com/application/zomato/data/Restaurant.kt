package com.application.zomato.data

import java.io.Serializable

/** A restaurant as the user-content API sends it. The review suggestions keep only open ones the user has not reviewed. */
class Restaurant : Serializable {
    /** The signed-in user's own review of this restaurant, when the API includes it. */
    @com.google.gson.annotations.SerializedName("my_review")
    @com.google.gson.annotations.Expose
    var myReview: com.zomato.zdatakit.restaurantModals.Review? = null

    /** The short form this restaurant was made from, when it was built from one. */
    var restaurantCompact: com.zomato.zdatakit.restaurantModals.RestaurantCompact? = null

    constructor()

    /** Wraps [restaurantCompact] so it can travel as one Serializable. */
    constructor(restaurantCompact: com.zomato.zdatakit.restaurantModals.RestaurantCompact?) {
        this.restaurantCompact = restaurantCompact
    }

    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    var id: Int = 0

    @com.google.gson.annotations.SerializedName("name")
    @com.google.gson.annotations.Expose
    var name: String? = null

    @com.google.gson.annotations.SerializedName("status_id")
    @com.google.gson.annotations.Expose
    var statusId: Int = 0

    @com.google.gson.annotations.SerializedName("has_my_review")
    @com.google.gson.annotations.Expose
    var isHasMyReview: Boolean = false

    @com.google.gson.annotations.SerializedName("opening_soon")
    @com.google.gson.annotations.Expose
    var isOpeningSoon: Boolean = false

    @com.google.gson.annotations.SerializedName("temp_closed_flag")
    @com.google.gson.annotations.Expose
    var isTempClosedFlag: Boolean = false
}
