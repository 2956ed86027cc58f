/*
 * Extends RatingData with two optional Gson-mapped colours, one for the container background and
 * one for its border.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarRatingData : RatingData() {
    @SerializedName("container_bg_color")
    @Expose
    var containerBackgroundColor: ColorData? = null

    @SerializedName("container_border_color")
    @Expose
    var containerBorderColor: ColorData? = null
}
