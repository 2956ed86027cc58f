package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of a menu item's rating tag. */
data class RatingColorConfig(
    @SerializedName("text_color") @Expose val textColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
