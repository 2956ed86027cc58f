/*
 * Describes a list item that groups several rows of text in one card, styled by background,
 * border, gradient, corners and a separator. Each of these comes from its own JSON key. Layout,
 * spacing, margin, elevation and a numeric corner radius carry no JSON annotation and are declared
 * var, so code can adjust them after parsing.
 */
package com.application.zomato.zomatoWallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.cards.data.CardStyleData
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

/**
 * Corners are held twice: cornerRadiusModel comes from the "corners" key, while cornerRadius is a
 * plain Int with no key. The class has no no-arg constructor, so Gson builds it without running
 * the constructor, and the LayoutConfigData() default then applies only when the object is created
 * from Kotlin.
 */
data class EvlaVikCompositeViewData(
        @SerializedName("bg_color")
        @Expose
        override val bgColor: ColorData?,
        @SerializedName("border_color")
        @Expose
        override val borderColor: ColorData?,
        @SerializedName("corners")
        @Expose
        override var cornerRadiusModel: CornerRadiusData?,
        @SerializedName("separator")
        @Expose
        val separatorData: SnippetConfigSeparator?,
        @SerializedName("items")
        @Expose
        val itemsList: List<EvlaVikCompositeViewItemData>?,
        @SerializedName("gradient")
        @Expose
        override val gradientColorData: GradientColorData?,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        override var spacingConfiguration: SpacingConfiguration?,
        override var shouldShowMargin: Boolean?,
        override var hasElevation: Boolean?,
        override var cornerRadius: Int?
) : UniversalRvData,
        SpacingConfigurationHolder,
        LayoutConfigProvider,
        CardStyleData
