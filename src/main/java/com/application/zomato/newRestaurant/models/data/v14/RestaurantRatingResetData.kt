/*
 * Carries a section item's rating and reset text, read from JSON.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantRatingResetData : RestaurantSectionItem {

    @SerializedName("rating")
    @Expose
    var rating: Int? = null

    @SerializedName("reset_str")
    @Expose
    var resetStr: TextData? = null

    var isReviewed: Boolean? = false
}
