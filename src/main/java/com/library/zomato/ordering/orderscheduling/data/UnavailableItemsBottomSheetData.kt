package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The menu's sheet for cart items that can't be had at the chosen time: its two buttons (their
 * tracking is sent when tapped).
 */
data class UnavailableItemsBottomSheetData(
    @SerializedName("top_button")
    @Expose
    val topButton: ButtonData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null
) : Serializable
