/*
 * Holds a snippet of title and subtitle text drawn over a gradient with rounded corners, parsed by
 * Gson from the "gradient", "title", "subtitle" and "corners" keys. Implementing
 * TitleSubtitleHolder, UniversalRvData and SpacingConfigurationHolder lets one object be bound in
 * recycler lists and given spacing.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionGradientModel
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * spacingConfiguration has no serialized name or Expose annotation, and it is a var, so code can
 * assign spacing after parsing.
 */
data class EditionGradientTextModel (
    @SerializedName("gradient")
    @Expose
    val gradientModel: EditionGradientModel?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("corners")
    @Expose
    val cornerRadiusModel: CornerRadiusData,
    override var spacingConfiguration: SpacingConfiguration?): BaseSnippetData(), TitleSubtitleHolder,
    UniversalRvData, SpacingConfigurationHolder
