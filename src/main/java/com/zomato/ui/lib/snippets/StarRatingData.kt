/*
 * Holds one star-rating option parsed by Gson from the text_color, bg_color, border_color and
 * value keys, and is Serializable for Java serialization.
 */
package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.data.ColorData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StarRatingData(
    @SerializedName("text_color") @Expose val selectedTextColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val selectedBgColorData: ColorData? = null,
    @SerializedName("border_color") @Expose val selectedBorderColorData: ColorData? = null,
    @SerializedName("value") @Expose var value: Int? = null
):Serializable {
}
