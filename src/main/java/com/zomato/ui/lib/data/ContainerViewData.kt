/*
 * Card styling read from JSON: background, border and gradient colors, corners, and margin and
 * elevation flags, all nullable and exposed through CardStyleData.
 */
package com.zomato.ui.lib.data

import app.ui.cards.data.CardStyleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

open class ContainerViewData(
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,
    @SerializedName("stroke_color")
    @Expose
    override val borderColor: ColorData? = null,
    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("show_margin")
    @Expose
    override var shouldShowMargin: Boolean? = null,
    @SerializedName("elevation")
    @Expose
    override var hasElevation: Boolean? = null,
    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData? = null,
    override var cornerRadius: Int? = null
) : Serializable, CardStyleData
