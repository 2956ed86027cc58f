/*
 * Holds the optional parts of one bottom item: icon, image, button, text and media, each mapped
 * from a snake_case JSON key by Gson and left null when the payload omits it.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass all five, even as null, and readers must
 * null-check each one.
 */
data class BottomItemData(
        @SerializedName("left_icon") @Expose val leftIcon: IconData?,
        @SerializedName("left_image") @Expose val leftImage: ImageData?,
        @SerializedName("button") @Expose val buttonData: ButtonData?,
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("media") @Expose val media: Media?
) : Serializable
