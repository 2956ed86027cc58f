/*
 * Title and image for the location request, parsed from JSON. It is Serializable so it can travel
 * in a Bundle or an Intent extra.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionRequestLocationModel(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?
) : Serializable
