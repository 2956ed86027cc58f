/*
 * ImageData subclass that adds a nullable bitmap string, which Gson reads from the JSON key
 * bitmap.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

class VideoThumbnailData(
    @SerializedName("bitmap")
    @Expose
    var bitmap: String? = null
) : ImageData("")
