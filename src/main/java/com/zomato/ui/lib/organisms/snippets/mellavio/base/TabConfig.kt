package com.zomato.ui.lib.organisms.snippets.mellavio.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * @desc Config data for tabs.
 */
data class TabConfig(
    @SerializedName("tab_indicator_color")
    @Expose
    val indicatorColor: ColorData? = null,

    @SerializedName("tab_mode")
    @Expose
    val tabMode: TabMode? = null,

    @SerializedName("active_primary_color")
    @Expose
    val activePrimaryColor: ColorData? = null,

    @SerializedName("active_secondary_color")
    @Expose
    val activeSecondaryColor: ColorData? = null,

    @SerializedName("stick_on_top")
    @Expose
    val shouldStickToTopOnScroll: Boolean? = null,

    var tabHeight: Int? = null
): Serializable
