package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Responsible for defining colors for different states of a radio button
 */
data class RadioButtonColorConfig(
    @SerializedName("title_active")
    @Expose
    val titleActiveState: ColorData?,
    @SerializedName("subtitle_active")
    @Expose
    val subTitleActiveState: ColorData?,
    @SerializedName("title_inactive")
    @Expose
    val titleInActiveState: ColorData?,
    @SerializedName("subtitle_inactive")
    @Expose
    val subTitleInActiveState: ColorData?,
) : Serializable
