package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

import com.zomato.zdatakit.restaurantModals.Review

/** A page of (filtered) reviews and how many there are in all. */
class ReviewResponse : Serializable {
    @Expose
    @SerializedName("reviews")
    var reviews: ArrayList<Review>? = null

    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0
}
