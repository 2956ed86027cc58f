/*
 * Holds circle settings for a marker, read by Gson from the radius, fill_color and stroke_color
 * keys. Each field is nullable, so an absent key leaves it null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorWithAlphaData

data class MarkerCircleData(

        @Expose
        @SerializedName("radius")
        val radius: Int?,

        @Expose
        @SerializedName("fill_color")
        val fillColor: ColorWithAlphaData?,

        @Expose
        @SerializedName("stroke_color")
        val strokeColor: ColorWithAlphaData?
)
