/*
 * Holds the data for a multiline text snippet: up to four text lines, a rating, an image, a bottom
 * button, a config and a background color, each mapped from its JSON key by Gson, plus layout and
 * spacing settings set in code. The four spacing getters each hand the whole object to ListUtils,
 * so spacing values come from there rather than from fields read here.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import app.ui.rv.AnimationMarker
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.kit.atoms.data.holders.SpacingProvider
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultilineTextSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("rating_snippet") val ratingSnippet: RatingSnippetItemData?,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
    @Expose @SerializedName("config") val snippetConfig: SnippetConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    var separatorConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()) : BaseSnippetData(), UniversalRvData, AnimationMarker, SpacingProvider, SpacingConfigurationHolder, BackgroundColorHolder, LayoutConfigProvider {
    /**
     * The bottom, left, right and top spacing getters each pass this object to the matching
     * ListUtils call and return its Int unchanged.
     */
    override fun getBottomSpacing(): Int =
            ListUtils.bottomSpacing(this)
    override fun getLeftSpacing(): Int =
            ListUtils.leftSpacing(this)
    override fun getRightSpacing(): Int =
            ListUtils.rightSpacing(this)
    override fun getTopSpacing(): Int =
            ListUtils.topSpacing(this)
}
