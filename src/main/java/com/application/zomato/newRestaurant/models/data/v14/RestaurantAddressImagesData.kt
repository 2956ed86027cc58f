/*
 * Wraps the single optional location image of a restaurant address section, which Gson reads from
 * the "location" key.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class RestaurantAddressImagesData(
    @Expose @SerializedName("location")
    var locationImage: ImageData?) : Serializable
