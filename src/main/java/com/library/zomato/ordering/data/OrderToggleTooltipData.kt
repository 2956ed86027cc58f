/*
 * Gson-mapped tooltip content, a title and a background colour, both null when the JSON omits
 * them.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable is needed because OrderTypeSwitch embeds it.
 */
data class OrderToggleTooltipData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
):Serializable
