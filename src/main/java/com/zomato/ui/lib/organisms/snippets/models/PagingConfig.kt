package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorWithAlphaData
import java.io.Serializable

/**
 * How a paged rail shows its page indicator (e.g. "dash" or dots).
 */
data class PagingConfig(
    @Expose @SerializedName("indicator_type") val indicatorType: String? = null,
    /** "top" puts the page indicator at the top of the rail; anything else at the bottom. */
    @Expose @SerializedName("indicator_alignment") val indicatorAlignment: String? = null,
    @Expose @SerializedName("selected_color") val selectedColor: ColorWithAlphaData? = null,
    @Expose @SerializedName("unselected_color") val unSelectedColor: ColorWithAlphaData? = null
) : Serializable
