package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of a sheet or group header; any missing key stays null. */
data class HeaderColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title_text_color")
    val titleTextColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle_text_color")
    val subtitleTextColor: ColorData? = null,
    @Expose
    @SerializedName("icon_color")
    val iconColor: ColorData? = null,
    @Expose
    @SerializedName("separator_color")
    val separatorColor: ColorData? = null
) : Serializable
