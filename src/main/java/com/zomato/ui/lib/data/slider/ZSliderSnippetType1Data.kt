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
 * Not a data class, so equality is by identity. The fields carry no Gson annotations, so JSON keys
 * follow the Kotlin names.
 */
class ZSliderSnippetType1Data(
    val id: String?,
    val titleData: ZTextData?,
    val leftIcon: IconData?,
    val tagData: ZTagData?,
    val sliderData: SliderValueModel?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Each spacing is recomputed through ListUtils on every read, so a newly assigned
     * spacingConfiguration applies without rebuilding this object.
     */
    override val bottomSpacing: Int
        get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing: Int
        get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing: Int
        get() = ListUtils.getRightSpacing(this)

    override val topSpacing: Int
        get() = ListUtils.getTopSpacing(this)

    companion object {
    }

}
