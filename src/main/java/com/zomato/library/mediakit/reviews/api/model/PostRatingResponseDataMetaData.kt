/*
 * Pairs a Review with a RestaurantCompact, which Gson reads from review_data and res_data. Both
 * default to null, so either key may be missing.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.Review
import java.io.Serializable

data class PostRatingResponseDataMetaData(
    @Expose @SerializedName("review_data") val reviewData: Review? = null,
    @Expose @SerializedName("res_data") val restaurant: RestaurantCompact? = null
) : Serializable
