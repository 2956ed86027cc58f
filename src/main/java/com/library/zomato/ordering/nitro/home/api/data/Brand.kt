package com.library.zomato.ordering.nitro.home.api.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One brand of the home's brand rail: its card colour, logo and the two lines under it.
 */
data class Brand(
    @Expose @SerializedName("brand_color") val brandColor: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("sub_text") val subText: String? = null,
    @Expose @SerializedName("outlet_text") val outletText: String? = null
) : Serializable
