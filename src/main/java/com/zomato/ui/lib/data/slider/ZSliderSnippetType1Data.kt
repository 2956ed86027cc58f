/*
 * Holds a slider snippet built in code with Z-prefixed text and tag types and a SliderValueModel,
 * for use as a list item. Spacing comes from spacingConfiguration, which can be set after
 * construction. The four spacing getters each pass the whole object to ListUtils and return what
 * it gives back.
 */
package com.zomato.ui.lib.data.slider

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.auth.social.ListUtils

/**
 * Not a data class, so equals and hashCode compare identity, unlike SliderSnippetType1Data.
 */
class ZSliderSnippetType1Data(
    val id: String?,
    val titleData: ZTextData?,
    val leftIcon: IconData?,
    val tagData: ZTagData?,
    val sliderData: SliderValueModel?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    override fun getBottomSpacing(): Int =
            ListUtils.getBottomSpacing(this)

    override fun getLeftSpacing(): Int =
            ListUtils.getLeftSpacing(this)

    override fun getRightSpacing(): Int =
            ListUtils.getRightSpacing(this)

    override fun getTopSpacing(): Int =
            ListUtils.getTopSpacing(this)

    companion object {
    }

}
