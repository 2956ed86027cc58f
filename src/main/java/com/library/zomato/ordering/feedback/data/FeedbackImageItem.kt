/*
 * Holds the two images for an image-type rate option, one shown when the option is selected and
 * one when it is not. FeedbackRateItemDeserializer builds it for the "image" type.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class FeedbackImageItem(
    @Expose
    @SerializedName("selected_image")
    val selectedData: ImageData?,

    @Expose
    @SerializedName("unselected_image")
    val unSelectedData: ImageData?
) : Serializable
