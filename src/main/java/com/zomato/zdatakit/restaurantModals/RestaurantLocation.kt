package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a restaurant stands: its address, coordinates and the picture of its map. */
class RestaurantLocation(
    @Expose @SerializedName("address") var address: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("longitude") var longitude: Double? = null,
    @Expose @SerializedName("locality_verbose") var localityVerbose: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("map_image_url") var mapImageUrlWithoutSize: String? = null,
    @Expose @SerializedName("locality") var locality: String? = null
) : Serializable
