package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A story page of type 1: one media item on a background colour, shown for its duration, with an
 * optional bottom button. Every key may be missing.
 */
data class ZStoryType1Data(
    @SerializedName("id") @Expose val id: String? = null,

    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,

    @SerializedName("media") @Expose val media: Media? = null,

    @SerializedName("duration") @Expose val duration: Long? = null,

    @SerializedName("bottom_container") @Expose val bottomContainer: ZStoryBottomContainer? = null

) : BaseTrackingData(), Serializable
