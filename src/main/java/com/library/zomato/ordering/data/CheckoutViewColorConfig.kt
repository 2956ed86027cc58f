package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of the checkout bar at the bottom of a sheet; any missing key stays null. */
data class CheckoutViewColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("stepper")
    val stepperColorConfig: StepperColorConfig? = null,
    @Expose
    @SerializedName("snackbar")
    val snackbarColorConfig: SnackbarColorConfig? = null
) : Serializable {
    /**
     * Colours of the message strip over the checkout bar: the active (offer reached) and default
     * states, and the new-style strip's own background and text.
     */
    data class SnackbarColorConfig(
        @Expose @SerializedName("active_bg_color") val activeBgColor: ColorData? = null,
        @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
        @Expose @SerializedName("active_text_color") val activeTextColor: ColorData? = null,
        @Expose @SerializedName("default_text_color") val defaultTextColor: ColorData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("text_color") val textColor: ColorData? = null
    ) : Serializable
}
