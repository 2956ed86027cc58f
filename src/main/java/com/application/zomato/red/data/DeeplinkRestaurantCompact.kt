/*
 * Adds to RestaurantCompact a deeplink read from JSON and a placeholder used for tracking.
 */
package com.application.zomato.red.data

import app.gold.data.GoldPlaceholderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class DeeplinkRestaurantCompact : RestaurantCompact() {
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null

    val trackInfo: GoldPlaceholderData = GoldPlaceholderData()
}
