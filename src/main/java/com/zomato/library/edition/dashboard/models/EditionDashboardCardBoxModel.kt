/*
 * Models a styled dashboard card read from JSON. Background, stroke, corners and gradient arrive
 * under server keys, while up to four sections and a button fill the body, and an error model can
 * ride along. The style values satisfy CardStyleData through overrides, so one object serves as
 * both content and style.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import app.ui.cards.data.CardStyleData
import java.io.Serializable

/**
 * Every parameter defaults to null, so any key may be missing, and stroke_color lands in
 * borderColor. The last three properties have no SerializedName and are vars set in code.
 * cornerRadius is a plain Int that sits beside the cornerRadiusModel parsed from corners.
 */
data class EditionDashboardCardBoxModel(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("stroke_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("section1") val cardSection1: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("section2") val cardSection2: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("section3") val cardSection3: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("section4") val cardSection4: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("error") val errorModel: EditionDashboardErrorModel? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null
) : CardStyleData, Serializable
