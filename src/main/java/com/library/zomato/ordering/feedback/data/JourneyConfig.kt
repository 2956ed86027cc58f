/*
 * Holds display settings for a journey row, read from JSON keys such as icon_position,
 * show_top_line and line_color. Every field is nullable and defaults to null when the key is
 * absent.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JourneyConfig(
    @Expose @SerializedName("icon_position") val iconPosition: String? = null,
    @Expose @SerializedName("show_top_line") val showTopLine: Boolean? = null,
    @Expose @SerializedName("show_bottom_line") val showBottomLine: Boolean? = null,
    @Expose @SerializedName("icon_color") val iconColor: ColorData? = null,
    @Expose @SerializedName("line_color") val lineColor: ColorData? = null
) : Serializable
