package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of a menu section header: background, title and the separator under it. */
data class SectionHeaderColorConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title_text_color") val titleTextColor: ColorData? = null,
    @Expose @SerializedName("separator_color") val separatorColor: ColorData? = null
) : Serializable
