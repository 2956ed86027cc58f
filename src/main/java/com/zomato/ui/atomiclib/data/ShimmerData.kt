/*
 * Holds optional count, duration and color settings for a shimmer effect, read from JSON.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShimmerData (
    @Expose @SerializedName("count") var count : Int? = null,
    @Expose @SerializedName ("duration") var duration: Long? = null,
    @Expose @SerializedName("color") var color: ColorData? = null) : Serializable
