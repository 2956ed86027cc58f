/*
 * Carries the ad sections of a restaurant page as RestaurantSectionModel entries, read from the
 * "sections" key.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import java.io.Serializable

/**
 * The list defaults to null rather than empty, so callers must null-check it.
 */
data class RestaurantAds(
        @Expose
        @SerializedName("sections")
        var sections: List<RestaurantSectionModel>? = null
) : Serializable
