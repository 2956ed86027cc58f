/*
 * Extends TagData with a rating value and star colors.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RatingData : TagData(), Serializable {
    @SerializedName("value")
    @Expose
    var value: Double? = null

    /**
     * Gson accepts either starColor or star_color as the key for this field.
     */
    @Expose
    @SerializedName(value = "starColor", alternate = ["star_color"])
    var starColor: ColorData? = null

    @Expose
    @SerializedName("star_unfilled_color")
    var starUnfilledColor: ColorData? = null

    @Expose
    @SerializedName("default_color")
    var defaultColor: ColorData? = null
    var shouldShowRatingText: Boolean = false
}
