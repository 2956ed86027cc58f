/*
 * Carries display data for an order status read from JSON: background and border colours, a
 * right-side image, a title, three subtitles, a tag for the first subtitle and a progress bar; any
 * missing key decodes to null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Title, subtitles and progress bar are var and can be replaced after decoding; colours, image and
 * tag are fixed once built.
 */
data class OrderStatusData(
        @Expose
        @SerializedName("bg_color") val bgColor: ColorData?,
        @Expose
        @SerializedName("border_color") val borderColor: ColorData?,
        @Expose
        @SerializedName("right_image") val rightImage: ImageData?,
        @Expose
        @SerializedName("title") var title: TextData?,
        @Expose
        @SerializedName("subtitle1") var subtitle1: TextData?,
        @Expose
        @SerializedName("subtitle1_tag") val subtitle1Tag: TagData?,
        @Expose
        @SerializedName("progress_bar") var progressBarData: ProgressBarData?,
        @Expose
        @SerializedName("subtitle2") var subtitle2: TextData?,
        @Expose
        @SerializedName("subtitle3") var subtitle3: TextData?
)
