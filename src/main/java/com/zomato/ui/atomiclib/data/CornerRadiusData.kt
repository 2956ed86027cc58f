/*
 * Carries nullable per-corner rounding flags read from JSON, plus an "all" flag.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers that omit isRounded get false, while the four corner flags must be passed
 * explicitly.
 */
data class CornerRadiusData(
    @SerializedName("top_left") @Expose val isTopLeft: Boolean?,
    @SerializedName("top_right") @Expose val isTopRight: Boolean?,
    @SerializedName("bottom_right") @Expose val isBottomRight: Boolean?,
    @SerializedName("bottom_left") @Expose val isBottomLeft: Boolean?,
    @SerializedName("all") @Expose val isRounded: Boolean? = false
) : Serializable
