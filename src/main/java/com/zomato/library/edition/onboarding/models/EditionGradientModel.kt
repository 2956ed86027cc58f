/*
 * Start and end colours plus an EditionGradient.Orientation describe a two-colour gradient, such
 * as the container background, and any of the three is null when its key is missing.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGradient
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class EditionGradientModel(
    @Expose
    @SerializedName("start_color")
    val startColor: ColorData?,
    @Expose
    @SerializedName("end_color")
    val endColor: ColorData?,
    @Expose
    @SerializedName("orientation")
    val orientation: EditionGradient.Orientation?
) : Serializable
