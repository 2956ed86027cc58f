/*
 * Gson model for an announcement that maps snake_case JSON keys to a background color, a short
 * title, a title, a left image and a cross flag.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable, so a missing key leaves it null. shouldShowCross is an Int rather than
 * a Boolean, so callers test its numeric value.
 */
data class AnnouncementData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("short_title")
    val shortTitle: TextData?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData?,
    @Expose
    @SerializedName("should_show_cross")
    val shouldShowCross: Int?
)
