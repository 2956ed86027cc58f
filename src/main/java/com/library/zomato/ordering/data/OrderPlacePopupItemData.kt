/*
 * One entry of the items list in OrderPlacePopupData: a title, a subtitle and a left_image. Gson
 * fills each from its snake_case key, and each is null when that key is missing.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderPlacePopupItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null
): Serializable
