package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A media block (image, video or animation): its type and the payload of that type. */
data class Media(
    @Expose @SerializedName("media_type") val mediaType: String? = null,
    @Expose @SerializedName("media_data") val mediaData: Any? = null
) : Serializable
