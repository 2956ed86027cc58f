/*
 * Describes a separator's triangle: a direction string, a colour and a left offset, each optional
 * and read from JSON.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class TriangleData(
    @SerializedName("direction")
    @Expose
    val direction: String? = null,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("left_offset")
    @Expose
    val leftOffset: Int? = null
) : Serializable
