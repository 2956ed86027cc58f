/*
 * Holds the colours and default selection for one level of the scheduling picker. Gson fills each
 * field from the JSON key named in its @SerializedName. Every field defaults to null, so a key
 * missing from the payload leaves that value unset.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ConfigData(
        @SerializedName("default_selected_title")
        @Expose
        val defaultSelectedTitle: Int? = null,

        @SerializedName("selected_title_color")
        @Expose
        val selectedTitleColor: ColorData? = null,

        @SerializedName("unselected_title_color")
        @Expose
        val unSelectedTitleColor: ColorData? = null,

        @SerializedName("selected_subtitle_color")
        @Expose
        val selectedSubTitleColor: ColorData? = null,

        @SerializedName("unselected_subtitle_color")
        @Expose
        val unSelectedSubTitleColor: ColorData? = null) : Serializable
