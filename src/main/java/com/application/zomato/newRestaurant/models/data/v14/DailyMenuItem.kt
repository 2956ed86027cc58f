/*
 * Daily menu section item: a timings block plus its list of dishes, read by Gson.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

class DailyMenuItem : RestaurantSectionItem {

    @SerializedName("timings")
    @Expose
    var timings: DailyMenuItemTimings? = null

    /**
     * dishes stays null, not empty, when the key is absent.
     */
    @SerializedName("dishes")
    @Expose
    var dishes: List<DailyMenuDishItem>? = null
}
