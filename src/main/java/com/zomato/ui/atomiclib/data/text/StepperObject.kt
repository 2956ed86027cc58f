package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Server settings of an item's add/remove stepper: whether it is hidden, the text shown below it
 * and the text shown when it is disabled.
 */
data class StepperObject(
    @SerializedName("should_hide")
    @Expose
    val shouldHide: Boolean? = null,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null,
    @SerializedName("disabled_text")
    @Expose
    val disabledText: TextData? = null
) : Serializable
