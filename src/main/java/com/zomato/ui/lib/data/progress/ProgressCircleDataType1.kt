/*
 * Describes a progress-circle snippet that Gson builds from JSON. Its parts are an optional card,
 * ribbon, title, subtitle and footer, plus a nested ProgressCircleModel for the circle itself.
 * Spacing is not in the JSON mapping and is set separately. The four spacing getters pass this
 * object to ListUtils.
 */
package com.zomato.ui.lib.data.progress

import app.auth.social.ListUtils
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProgressCircleDataType1(
    @Expose @SerializedName("card") val cardDetailData: ContainerViewData?,
    @Expose @SerializedName("ribbon") val ribbonData: RibbonData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("footer") val footerData: TitleBackgroundModel?,
    @Expose @SerializedName("progress") val progress: ProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker, SpacingConfigurationHolder,
    TitleSubtitleHolder {
    override fun getRightSpacing() = ListUtils.getRightSpacing(this)

    override fun getLeftSpacing() = ListUtils.getLeftSpacing(this)

    override fun getTopSpacing() = ListUtils.getTopSpacing(this)

    override fun getBottomSpacing() = ListUtils.getBottomSpacing(this)
}
