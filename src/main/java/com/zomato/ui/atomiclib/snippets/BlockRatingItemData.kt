/*
 * Serializable block rating model read by Gson: the title, subtitle button, icon, container and
 * star background colors and alignment each map to the JSON key in @SerializedName and default to
 * null.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import java.io.Serializable

/**
 * titleData is a var to meet TitleDataHolder; alignment stays a raw string, not a parsed enum.
 */
data class BlockRatingItemData
    constructor(
        @SerializedName("title")
        @Expose
        override var titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitleData: ButtonData? = null,

        @SerializedName("icon")
        @Expose
        val iconData : IconData? = null,

        @SerializedName("container_bg_color")
        @Expose
        val blockColor: ColorData? = null,

        @SerializedName("star_bg_color")
        @Expose
        val starBgColor : ColorData? = null,

        @SerializedName("alignment")
        @Expose
        val alignment : String? = null
) : Serializable, TitleDataHolder
