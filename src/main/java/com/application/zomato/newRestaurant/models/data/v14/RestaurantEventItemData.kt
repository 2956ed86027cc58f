/*
 * Adds an optional event image to the shared post fields; as a data class, its equals and copy use
 * only image.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class RestaurantEventItemData (
    @Expose @SerializedName("image")
    val image : ImageData?
    ): RestaurantPostItemData()
