/*
 * Two optional colours parsed from JSON, one for struck-off text and one for normal text; a key
 * missing from the payload leaves its property null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PriceColorConfig(
    @SerializedName("strikeoff_color")
    @Expose
    val strikeOffColor: ColorData? = null,
    @SerializedName("text_color")
    @Expose
    val textColor: ColorData? = null
) : Serializable
