/*
 * Describes the same type-61 card in a form that list code can render, using ZTextData for the
 * title and subtitle. It adds a spacing configuration and works out its four edge spacings through
 * ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.auth.social.ListUtils
import app.ui.cards.data.CardStyleData

import java.io.Serializable

/**
 * Unlike the JSON model, this class has no serialization annotations, and every parameter except
 * the last two must be supplied. It is open, and its equality is object identity.
 */
open class ZV2ImageTextSnippetDataType61(
    val id: String?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override var cornerRadiusModel: CornerRadiusData?,
    override var hasElevation: Boolean?,
    val tagTitle: TagData?,
    val tagSubTitle: TagData?,
    val image: ImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val buttonData: ButtonData?,
    override var cornerRadius: Int?,
    override var shouldShowMargin: Boolean?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override val gradientColorData: GradientColorData? = null
) : CardStyleData, UniversalRvData, SpacingConfigurationHolder, Serializable {
    /**
     * This empty companion lets callers declare extension functions that are called on the class
     * name.
     */
    companion object {}

    /**
     * Each spacing getter passes the whole object to ListUtils on every call and caches nothing.
     * Its result can therefore change if spacingConfiguration or other var fields are changed
     * later.
     */
    override fun getBottomSpacing(): Int =
            ListUtils.computeBottomSpacing(this)
    /**
     * Left spacing is worked out the same way, through ListUtils.
     */
    override fun getLeftSpacing(): Int =
            ListUtils.computeLeftSpacing(this)
    /**
     * Right spacing is worked out the same way, through ListUtils.
     */
    override fun getRightSpacing(): Int =
            ListUtils.computeRightSpacing(this)
    /**
     * Top spacing is worked out the same way, through ListUtils.
     */
    override fun getTopSpacing(): Int =
            ListUtils.computeTopSpacing(this)
}
