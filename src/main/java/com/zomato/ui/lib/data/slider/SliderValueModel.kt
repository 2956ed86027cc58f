/*
 * Describes one slider: its bounds, step, current value and the texts around it, all nullable and
 * read from JSON.
 */
package com.zomato.ui.lib.data.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only currentValue is mutable, so the position can move in place while bounds and step stay
 * fixed.
 */
data class SliderValueModel(
    @Expose
    @SerializedName("min")
    val minValue: Int?,
    @Expose
    @SerializedName("max")
    val maxValue: Int?,
    @Expose
    @SerializedName("value")
    var currentValue: Int?,
    @Expose
    @SerializedName("step")
    val stepValue: Int?,
    @Expose
    @SerializedName("prefix_text")
    val prefixText: String?,
    @Expose
    @SerializedName("suffix_text")
    val suffixText: String?
) : Serializable
