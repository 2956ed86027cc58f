/*
 * Holds one story entry read by Gson: an id, background colour, media, duration and an optional
 * bottom container, all defaulting to null, so a missing JSON key leaves its field null.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Serializable permits Java serialization only if every field type also supports it.
 */
data class ZStoryType3Data(
    @SerializedName("id") @Expose val id: String? = null,

    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,

    @SerializedName("media") @Expose val media: Media? = null,

    @SerializedName("duration") @Expose val duration: Long? = null,

    @SerializedName("bottom_container") @Expose val bottomContainer: ZStoryBottomContainer? = null

) : BaseTrackingData(), Serializable
