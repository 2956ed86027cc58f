package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of the menu's filter and search row, as the menu answer gives them. */
data class FilterSearchColorConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
