/*
 * Gson model holding a text, its colour, a background colour and optional prefix and suffix icons.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

data class BaloonRatingData(
    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("color")
    @Expose
    val color: ColorData?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,

    @SerializedName("suffix_icon")
    @Expose
    val suffixIcon: IconData?,

    @SerializedName("prefix_icon")
    @Expose
    val prefixIcon: IconData?
) : BackgroundColorHolder
