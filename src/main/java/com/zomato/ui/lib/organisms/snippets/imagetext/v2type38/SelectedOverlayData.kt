/*
 * Describes the icon and background color drawn over a snippet while it is selected, read from
 * JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON "color" fills the background property.
 */
data class SelectedOverlayData(
        @Expose
        @SerializedName("icon") val icon: IconData?,
        @Expose
        @SerializedName("color") val background: ColorData?
) : Serializable
