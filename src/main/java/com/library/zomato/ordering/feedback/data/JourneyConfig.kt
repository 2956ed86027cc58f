package com.library.zomato.ordering.feedback.data

import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field is nullable with a null default, so readers must handle each one being unset.
 */
data class JourneyConfig(
    @a @c("icon_position") val iconPosition: String? = null,
    @a @c("show_top_line") val showTopLine: Boolean? = null,
    @a @c("show_bottom_line") val showBottomLine: Boolean? = null,
    @a @c("icon_color") val iconColor: ColorData? = null,
    @a @c("line_color") val lineColor: ColorData? = null
) : Serializable
