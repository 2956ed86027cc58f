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
    val stepperColorConfig: StepperColorConfig? = null
) : Serializable
