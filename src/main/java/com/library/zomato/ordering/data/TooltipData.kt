package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The popup an order-type switch may show before switching: its confirm and cancel buttons.
 */
data class TooltipData(
    @SerializedName("positive_button")
    @Expose
    val positiveActionBtnData: ButtonData? = null,

    @SerializedName("negative_button")
    @Expose
    val negativeActionBtnData: ButtonData? = null
) : Serializable
