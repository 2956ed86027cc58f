/*
 * Maps a ribbon's JSON to nullable text, background colour, corner radii and an alignment string,
 * so a missing key leaves that property null.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Alignment is kept as a raw string and is not checked here; Serializable lets a ribbon pass
 * through Java serialization.
 */
data class RibbonData(
    @Expose
    @SerializedName("title")
    val ribbonText: TextData?,

    @Expose
    @SerializedName("bg_color")
    val ribbonColor: ColorData?,

    @Expose
    @SerializedName("corners")
    val cornerRadiusModel: CornerRadiusData?,

    @Expose
    @SerializedName("alignment")
    val alignment: String?
) : Serializable
