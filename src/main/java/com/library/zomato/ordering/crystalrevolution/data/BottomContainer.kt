/*
 * Gson model for a bottom block: a title, a subtitle read from the JSON key "subtitle1", and a
 * background color, each null when absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainer(
    @Expose @SerializedName("title") var title: TextData?,
    @Expose @SerializedName("subtitle1") var subtitle: TextData?,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData?
) : Serializable
