/*
 * Describes a cashback slider as a stroke colour plus a top and a bottom section, each an
 * EditionCashbackSliderSectionModel with its own background colour and items.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Either section may be null when its JSON key is absent. spacingConfiguration is not tied to any
 * annotated key and is mutable, so it can be assigned later.
 */
data class EditionCashbackSliderModel(

    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData?,

    @SerializedName("top_section")
    @Expose
    val topSection: EditionCashbackSliderSectionModel?,

    @SerializedName("bottom_section")
    @Expose
    val bottomSection: EditionCashbackSliderSectionModel?,

    override var spacingConfiguration: SpacingConfiguration?,

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
