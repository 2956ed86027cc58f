package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A photo picked for a review: a device photo ([type] "TYPE_DEVICE", known by its [imageUri]) or
 * one already on the server or elsewhere (known by its [id], at [url]), with the caption the user
 * gave it ([name]).
 */
class SelectedPhoto(
    @Expose @SerializedName("image_uri") var imageUri: String?,
    @Expose @SerializedName("type") var type: String?,
    @Expose @SerializedName("id") var id: String?,
    @Expose @SerializedName("url") var url: String?
) : Serializable {
    @Expose
    @SerializedName("caption")
    var name: String? = null
}
