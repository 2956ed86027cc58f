/*
 * Combines a map location, images and buttons into one address item for a restaurant section list,
 * because it implements RestaurantSectionItem.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.RestaurantMapLocationData
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

/**
 * Each of the three parts is nullable, so a response that leaves out any key still yields an item.
 */
data class RestaurantAddressSectionItemData(
    @Expose @SerializedName("location")
    var location: RestaurantMapLocationData?,

    @Expose @SerializedName("images")
    var images: RestaurantAddressImagesData?,

    @Expose @SerializedName("buttons")
    var buttons: RestaurantAddressButtonsData?) : RestaurantSectionItem
