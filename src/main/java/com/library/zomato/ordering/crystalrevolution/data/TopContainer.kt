/*
 * Wraps the image shown on the left of a top container, read from JSON, and is Java-serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class TopContainer(
        @Expose
        @SerializedName("left_image")
        var leftImage: ImageData?
) : Serializable
