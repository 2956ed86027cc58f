/*
 * Gson model for a header's title, first subtitle, background and footer images, and background
 * colour, each optional.
 */
package com.library.zomato.ordering.dranovik.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * It extends BaseTrackingData and inherits that class's members. Every field defaults to null when
 * its JSON key is absent, so callers must check each one before use.
 */
data class POCHeaderData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,

        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null,

        @SerializedName("footer_image")
        @Expose
        val footerImage: ImageData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
) : BaseTrackingData()
