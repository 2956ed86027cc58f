/*
 * Describes one food tag as JSON-bound fields, each nullable and defaulting to null, so any of
 * them may be absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bg_color fills tagColorData and pill_object fills tagData, the only field that can be reassigned
 * after construction.
 */
data class FoodTag(
    @Expose
    @SerializedName("slug") val slug: String? = null,
    @Expose
    @SerializedName("title") val title: TextData? = null,
    @Expose
    @SerializedName("image") val image: ImageData? = null,
    @Expose
    @SerializedName("disclaimer") val disclaimer: TextData? = null,
    @Expose
    @SerializedName("bg_color") val tagColorData: ColorData? = null,
    @Expose
    @SerializedName("pill_object") var tagData: TagData? = null) : Serializable
