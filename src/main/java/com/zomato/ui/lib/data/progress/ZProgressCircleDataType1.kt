package com.zomato.ui.lib.data.progress

import app.ui.data.interfaces.VisibleCardsHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel

/**
 * List item of a progress-circle card, built from the server's [ProgressCircleDataType1]: the
 * title and subtitle become styled text, and the list may set the circle size, the grid span and
 * how many cards of a carousel show at once.
 */
open class ZProgressCircleDataType1(
    val cardDetailData: ContainerViewData?,
    val ribbonData: RibbonData?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData?,
    val footerData: TitleBackgroundModel?,
    val progressData: ProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, AnimationMarker, SpacingConfigurationHolder, SpanLayoutProvider, VisibleCardsHolder {

    /** Size of the circle in pixels; null keeps the layout's size. */
    var progressCircleSize: Int? = null

    override var spanLayoutConfig: SpanLayoutConfig? = null

    override var visibleCards: Float? = null

    override var startShimmer: Boolean? = null

    companion object {
        @JvmStatic
        fun create(data: ProgressCircleDataType1): ZProgressCircleDataType1 = ZProgressCircleDataType1(
            cardDetailData = data.cardDetailData,
            ribbonData = data.ribbonData,
            titleData = ZTextData.create(24, data.titleData),
            subTitleData = ZTextData.create(13, data.subtitleData),
            footerData = data.footerData,
            progressData = data.progress,
            spacingConfiguration = data.spacingConfiguration
        )
    }
}
