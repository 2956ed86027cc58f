/*
 * Holds one card's style, as parsed by Gson from the keys bg_color, stroke_color, corners,
 * show_margin, elevation, title and gradient. Implementing CardStyleData and CardStyleHolder lets
 * one object feed code that reads either interface, and Serializable lets it travel in a Bundle or
 * Intent.
 */
package com.zomato.library.edition.options

import app.ui.cards.data.CardStyleData
import app.ui.atomic.snippets.card.helpers.CardStyleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionTagContainer(
        @SerializedName("bg_color")
        @Expose
        override val bgColor: ColorData?,
        @SerializedName("stroke_color")
        @Expose
        override val borderColor: ColorData?,
        @SerializedName("corners")
        @Expose
        override var cornerRadiusModel: CornerRadiusData?,
        @SerializedName("show_margin")
        @Expose
        override var shouldShowMargin: Boolean?,
        @SerializedName("elevation")
        @Expose
        override var hasElevation: Boolean?,
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,
        @SerializedName("gradient")
        @Expose
        override val gradientColorData: GradientColorData?,
        override var cornerRadius: Int?
) : CardStyleData, CardStyleHolder, Serializable
