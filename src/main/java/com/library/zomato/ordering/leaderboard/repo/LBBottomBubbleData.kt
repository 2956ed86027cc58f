/*
 * Gson model of a bubble with title text, a background colour and an optional border that defaults
 * to null, all read from the named JSON keys.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LBBottomBubbleData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border") val border: Border? = null
) : Serializable
