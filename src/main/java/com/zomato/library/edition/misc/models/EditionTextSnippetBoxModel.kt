/*
 * Holds the parsed data for a snippet that shows a title, a subtitle and a background color, so it
 * can sit in a recycler list and carry its own spacing.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only the three annotated fields map to JSON keys; spacingConfiguration has no key and is the
 * only var, so it can be set after parsing.
 */
data class EditionTextSnippetBoxModel(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Serializable
