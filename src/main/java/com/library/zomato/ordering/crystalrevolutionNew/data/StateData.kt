/*
 * Holds the styling for one visual state, filled by Gson from the JSON keys named in each
 * SerializedName. It covers the status bar tone, background and border, the font and color of a
 * title and three subtitles, and the pill background, separator colors and PillConfig list.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and
 * readers must handle null for each one, including pillConfig.
 */
data class StateData(

    @SerializedName("is_status_bar_light")
    @Expose
    val isStatusBarLight: Boolean?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("border")
    @Expose
    val border: Border?,

    @SerializedName("title_font")
    @Expose
    val titleFont: TextSizeData?,

    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData?,

    @SerializedName("subtitle1_font")
    @Expose
    val subtitle1Font: TextSizeData?,

    @SerializedName("subtitle1_color")
    @Expose
    val subtitle1Color: ColorData?,

    @SerializedName("subtitle2_font")
    @Expose
    val subtitle2Font: TextSizeData?,

    @SerializedName("subtitle2_color")
    @Expose
    val subtitle2Color: ColorData?,

    @SerializedName("subtitle3_font")
    @Expose
    val subtitle3Font: TextSizeData?,

    @SerializedName("subtitle3_color")
    @Expose
    val subtitle3Color: ColorData?,

    @SerializedName("pill_bg_color")
    @Expose
    val pillBGColor: ColorData?,

    @SerializedName("pill_separator_color")
    @Expose
    val pillSeparatorColor: ColorData?,

    @SerializedName("pill_config")
    @Expose
    val pillConfig: List<PillConfig>?
) : Serializable
