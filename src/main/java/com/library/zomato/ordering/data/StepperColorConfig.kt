package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Colours of a menu item's stepper: while it holds items (active), at zero (inactive), and disabled. */
data class StepperColorConfig(
    @SerializedName("active") @Expose val activeStateColorConfig: StepperStateColorConfig? = null,
    @SerializedName("inactive") @Expose val inactiveStateColorConfig: StepperStateColorConfig? = null,
    @SerializedName("disabled") @Expose val disabledStateColorConfig: StepperStateColorConfig? = null
) : Serializable
