package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of an add/remove stepper in one state. */
data class StepperStateColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
    @SerializedName("text_bg_color") @Expose val textBgColor: ColorData? = null,
    @SerializedName("text_color") @Expose val textColor: ColorData? = null
) : Serializable
