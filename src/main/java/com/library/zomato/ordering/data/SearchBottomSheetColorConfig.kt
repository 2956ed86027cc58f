package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Colours of the menu's search sheet: its background, its header and its search bar; any
 * missing key stays null (the sheet's own colours).
 */
data class SearchBottomSheetColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("header")
    val headerColorConfig: HeaderColorConfig? = null,
    @Expose
    @SerializedName("search")
    val searchColorConfig: SearchColorConfig? = null
) : Serializable {

    /** Colours of the search bar: text, icon, background and border. */
    data class SearchColorConfig(
        @Expose
        @SerializedName("text_color")
        val textColor: ColorData? = null,
        @Expose
        @SerializedName("icon_color")
        val iconColor: ColorData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null
    ) : Serializable
}
