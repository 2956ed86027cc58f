package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * A story page of type 2: a gradient (or a background animation in media) behind a top image, a
 * main image, a title with two subtitles and a bottom button. Every key may be missing.
 */
data class ZStoryType2Data(
    @SerializedName("id") @Expose val id: String? = null,

    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,

    @SerializedName("media") @Expose val media: Media? = null,

    @SerializedName("image") @Expose val image: ImageData? = null,

    @SerializedName("top_image") @Expose val topImage: ImageData? = null,

    @SerializedName("title") @Expose val title: TextData? = null,

    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,

    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,

    @SerializedName("duration") @Expose val duration: Long? = null,

    @SerializedName("bottom_container") @Expose val bottomContainer: ZStoryBottomContainer? = null

) : BaseTrackingData(), Serializable
