/*
 * Extends ButtonData with an icon code string and a gradient border, so a floating button keeps
 * everything ButtonData holds plus these two JSON fields.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class EditionFloatingButtonModel(
    @Expose
    @SerializedName("code")
    val iconCode: String?,
    @Expose
    @SerializedName("border")
    val borderList: GradientColorData?
) : ButtonData()
