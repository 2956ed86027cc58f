/*
 * Pairs a title with a background color, read from the JSON keys title and bg_color, and either
 * may be null.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionTitleBGModel(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
) : Serializable
