/*
 * Holds border and background colors for a default state and an active state, each read by Gson
 * from its own JSON key and null when that key is absent.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ColorDataModel(
    @SerializedName("default_border_color") @Expose val defaultBorderColorData : ColorData?,
    @SerializedName("active_border_color") @Expose val activeBorderColorData : ColorData?,
    @SerializedName("default_bg_color") @Expose val defaultBgColorData : ColorData?,
    @SerializedName("active_bg_color") @Expose val activeBgColorData : ColorData?
) : Serializable
