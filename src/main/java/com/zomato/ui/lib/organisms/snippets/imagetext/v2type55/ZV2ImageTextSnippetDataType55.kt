/*
 * View-side model of the same snippet, built from the parsed network model by the companion
 * fromV2, which wraps the three texts into ZTextData and copies the other fields through. It also
 * holds an optional spacingConfiguration and answers the four side-spacing queries by handing
 * itself to SpacingHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.cards.data.CardStyleData
import app.auth.social.ListUtils as SpacingHelper

import java.io.Serializable

open class ZV2ImageTextSnippetDataType55(
    val image: ImageData?,
    val title: ZTextData?,
    val subTitle: ZTextData?,
    val rightButton: ButtonData?,
    val bottomSeparator: SnippetConfigSeparator?,
    val bottomText: ZTextData?,
    open val bottomButton: ButtonData?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override var cornerRadiusModel: CornerRadiusData?,
    override var shouldShowMargin: Boolean?,
    override var hasElevation: Boolean?,
    override var cornerRadius: Int?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override val gradientColorData: GradientColorData? = null
) : BaseSnippetData(),
    UniversalRvData,
    Serializable,
    SpacingConfigurationHolder,
    CardStyleData {

    /**
     * Each of the four spacing getters returns whatever SpacingHelper computes for this instance,
     * and none reads spacingConfiguration directly here.
     */
    override fun getBottomSpacing(): Int
        = SpacingHelper.bottomSpacingOf(this)
    override fun getLeftSpacing(): Int
        = SpacingHelper.leftSpacingOf(this)
    override fun getRightSpacing(): Int
        = SpacingHelper.rightSpacingOf(this)
    override fun getTopSpacing(): Int
        = SpacingHelper.topSpacingOf(this)


    companion object {
        // Builds the UI model from the network model, keeping its tracking data.
        fun fromV2(data: V2ImageTextSnippetDataType55): ZV2ImageTextSnippetDataType55 {
            // Arguments are positional, so their order must match the constructor: rightButton and
            // bottomButton share a type, as do the three ZTextData slots, and a swap would still
            // compile. Title uses 47 while subtitle and bottom text both use 23;
            // spacingConfiguration and gradientColorData are not passed and keep their null
            // defaults.
            return ZV2ImageTextSnippetDataType55(
                data.image,
                ZTextData.create(47, data.titleData),
                ZTextData.create(23, data.subtitleData),
                data.rightButton,
                data.separator,
                ZTextData.create(23, data.bottomLeftText),
                data.bottomButton,
                data.bgColor,
                data.borderColor,
                data.cornerRadiusModel,
                data.shouldShowMargin,
                data.hasElevation,
                data.cornerRadius
            ).apply {
                // Runs inside apply on the new instance and receives the whole network object, so
                // the tracking data is in place before fromV2 returns.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }

}
