package com.zomato.ui.lib.organisms.snippets.tips

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationHolder
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.AddressViewActions as ShimmerHolder
import app.auth.social.ListUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * Holds the tip snippet's display state; most fields are var, so the snippet can be updated in
 * place, and total starts at BigDecimal.ZERO rather than null.
 */
data class ZTipsSnippetDataType1(
    var subtitle2Data: ZTextData? = null,
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var pillButtons: List<ZTipPillViewData>? = null,
    var rightButtonData: ButtonData? = null,
    var rightTitleData: ZTextData? = null,
    var tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    var total: BigDecimal = BigDecimal.ZERO,
    val backgroundImage: String? = null,
    var selectedState: TipsSnippetDataType1.States? = null,
    var unSelectedState: TipsSnippetDataType1.States? = null,
    var currency: String? = null,
    override var bgColor: ColorData? = null,
    var isCustomTipSelected: Boolean = false,
    override val identificationData: IdentificationData? = null,
    override var startShimmer: Boolean? = null
) : UniversalRvData, BackgroundColorHolder, IdentificationHolder, ShimmerHolder {

    /**
     * Bundles two flags, whether to shimmer and whether the shimmer also covers the pills, into
     * one Serializable value.
     */
    data class ShimmerPayload(
        var startShimmer: Boolean,
        var shimmerOnPills: Boolean
    ) : Serializable

    companion object {
        /**
         * Builds the display model from a TipsSnippetDataType1 that may be null, in which case
         * every source read below yields null. The four text fields always go through
         * ZTextData.create, each with a fixed type and, for the title and subtitle, a fixed color.
         * The right-hand title and button both come from rightContainer. Total, currency,
         * backgroundImage, isCustomTipSelected and startShimmer are not mapped, so they keep their
         * constructor defaults.
         */
        fun createFrom(tipsSnippetDataType1: TipsSnippetDataType1?): ZTipsSnippetDataType1 {
            return ZTipsSnippetDataType1(
                subtitle2Data = ZTextData.create(
                    type = 12,
                    data = tipsSnippetDataType1?.subtitle2Data
                ),
                titleData = ZTextData.create(
                    type = 24,
                    data = tipsSnippetDataType1?.titleData,
                    color = R.color.sushi_grey_900
                ),
                subtitleData = ZTextData.create(
                    type = 12,
                    data = tipsSnippetDataType1?.subtitleData,
                    color = R.color.sushi_grey_600
                ),
                pillButtons = tipsSnippetDataType1?.pillButtons,
                bgColor = tipsSnippetDataType1?.bgColor,
                tipCheckBoxData = tipsSnippetDataType1?.tipCheckBoxData,
                rightTitleData = ZTextData.create(
                    type = 24,
                    data = tipsSnippetDataType1?.rightContainer?.titleData
                ),
                rightButtonData = tipsSnippetDataType1?.rightContainer?.buttonData,
                selectedState = tipsSnippetDataType1?.states?.let {
                    // The selected state is taken only from the first entry of states. If states
                    // or that entry is null, selectedState stays null.
                    ListUtils.getOrNull(it, 0)
                }?.selected,
                unSelectedState = tipsSnippetDataType1?.states?.let {
                    // The unselected state is taken only from the second entry, so a list with one
                    // entry leaves unSelectedState null.
                    ListUtils.getOrNull(it, 1)
                }?.unselected,
                identificationData = tipsSnippetDataType1?.identificationData
            )
        }
    }
}
