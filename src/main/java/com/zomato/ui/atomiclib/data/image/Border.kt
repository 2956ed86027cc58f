/*
 * Describes a stroke by a width and a list of colors, both nullable and read from JSON.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class Border (

    @SerializedName("width")
    @Expose
    val width: Float?,

    @SerializedName("colors")
    @Expose
    val colors: List<ColorData>?
): Serializable
