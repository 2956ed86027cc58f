package com.zomato.ui.android.restaurantCarousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of an "audio" Media: the clip to play. */
class AudioMediaData(
    @SerializedName("url")
    @Expose
    val url: String? = null
) : Serializable
