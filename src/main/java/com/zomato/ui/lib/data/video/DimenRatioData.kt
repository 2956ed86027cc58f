/*
 * Serializable Gson model pairing a nullable type string with a nullable float ratio; missing JSON
 * keys leave them null.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DimenRatioData(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("ratio")
    val ratio: Float?
) : Serializable
