/*
 * Holds slider bounds from JSON: "max" maps to maxSteps, with step size and current value; value
 * is a var so it can change after parsing.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionSliderPropertiesModel(
        @Expose
        @SerializedName("max")
        val maxSteps: Int?,
        @Expose
        @SerializedName("step")
        val step: Int?,
        @Expose
        @SerializedName("value")
        var value: Int?
) : Serializable
