/*
 * Turns raw cart snippet responses into list items, adjusts their display details, and picks out
 * placeholder rows that should start shimmering. buildSnippets lets SnippetCurator convert the
 * list, then edits each item in place according to its type, filling in spacing, fonts, colors,
 * currency formatting and layout values, and returns those same items. Most text defaults are
 * applied only where the response left a field null, so values from the response take precedence.
 * Spacing, scale type, corners and layout config are set outright. filterRvData walks a list and
 * flags matching shimmer items, returning each one with its position.
 */
package app.lornevio.cart

import android.widget.ImageView
import app.payments.DecimalInputFilter
import app.payments.Router
import app.resources3.ResourceUtils
import app.search.autosuggest.mapping.SnippetCurator
import app.ui.data.IdentificationHolder
import app.ui.data.ShimmerData as ShimmerRvData
import com.application.zomato.R
import com.application.zomato.lorneVioV3.CurateInputTextType3Spacing
import com.application.zomato.lorneVioV3.CurateV2ImageTextType10Spacing
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData

class LorneVioV3CartCurator : CartRvMapper {

    /**
     * The result is exactly what convertSnippetList returns; onEach adds or removes nothing and
     * only changes the items it visits.
     */
    override fun buildSnippets(
        rawSnippets: List<SnippetResponseData>?,
        extraData: LorneVioV3CartPageResponse.ExtraData?
    ): List<UniversalRvData> {
        return SnippetCurator
            .convertSnippetList(rawSnippets)
            .onEach { data ->
                when (data) {
                    is V2ImageTextSnippetDataType10 -> {
                        // Raw numbers are dimension resource ids
                        val leftSpacing =
                            if (data.imageData?.url.isNullOrEmpty()) ResourceUtils.getDimension(R.dimen.sushi_spacing_mini) else ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                        // A row with no image URL (null or empty) gets the mini gap on the left,
                        // otherwise femto; a row with a right icon or a right button gets femto on
                        // the right, otherwise mini.
                        val rightSpacing =
                            if (data.rightIcon != null || data.rightButton != null) ResourceUtils.getDimension(R.dimen.sushi_spacing_femto) else ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
                        // Set unconditionally, so any spacing the response carried for this type
                        // is replaced.
                        data.spacingConfiguration =
                            CurateV2ImageTextType10Spacing(leftSpacing, rightSpacing)
                        // The safe-call assignment is skipped entirely when titleData is null, and
                        // an existing font is kept; the default is built only when font is null.
                        // The same pattern holds for each default below.
                        data.titleData?.font =
                            data.titleData?.font ?: TextSizeData(
                                "regular",
                                "300"
                            )
                        data.titleData?.color =
                            data.titleData?.color ?: ColorData("black", "500")
                        data.subtitleData?.color =
                            data.subtitleData?.color ?: ColorData("grey", "600")
                        data.subtitleData?.font =
                            data.subtitleData?.font ?: TextSizeData(
                                "regular",
                                "100"
                            )
                        // Forced for every Type10 row, whatever the response says.
                        data.leftImageScaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    is V2ImageTextSnippetDataType15 -> {
                        data.titleData?.font =
                            data.titleData?.font ?: TextSizeData(
                                "regular",
                                "300"
                            )
                        data.subtitleData?.font =
                            data.subtitleData?.font ?: TextSizeData(
                                "regular",
                                "100"
                            )
                        data.subtitle2Data?.font =
                            data.subtitle2Data?.font ?: TextSizeData(
                                "regular",
                                "400"
                            )
                        data.subtitle2Data?.color =
                            data.subtitle2Data?.color ?: ColorData("black", "500")
                        // Reached only when both subtitle2Data and its suffixIcon exist; an icon
                        // color already present is kept.
                        data.subtitle2Data?.suffixIcon?.color =
                            data.subtitle2Data?.suffixIcon?.color ?: ColorData("green", "500")
                    }
                    is ZV2ImageTextSnippetDataType30 -> {
                        // Corners are flattened for every Type30 item, overriding the response.
                        data.cornerRadius = 0f
                        data.cornerType = CornerType.NONE
                    }
                    is ZTipsSnippetDataType1 -> {
                        // With no extraData the currency becomes null, clearing any value already
                        // on the item.
                        data.currency = extraData?.currency
                    }
                    is ZInputTextDataType3 -> {
                        // Missing extraData falls back to comma type 0. One formatter instance
                        // goes to both the display field and the input filter, so typed and shown
                        // amounts follow the same format.
                        val currencyFormatter =
                            Router.getAmountFormat(
                                extraData?.currencyCommaType ?: 0
                            )
                        data.currencyFormatter = currencyFormatter
                        // Without extraData, the point is not replaced with the decimal separator.
                        data.inputFilter = DecimalInputFilter(
                            currencyFormatter,
                            extraData?.replacePointWithDecimalSeparator ?: false
                        )
                        // Passed through as is, so it may be null.
                        data.disableGrouping = extraData?.disableGrouping
                        data.spacingConfiguration = CurateInputTextType3Spacing()
                    }
                    is TextSnippetType4Data -> {
                        // Raw numbers are dimension resource ids
                        data.layoutConfigData = LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.dimen_10,
                            R.dimen.dimen_10,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                    }
                }
            }
    }


    /**
     * An item is picked only if it is an IdentificationHolder and a ShimmerRvData, its id is in
     * loadIndexes, and it is not already shimmering. The flag is set on the item itself, so a
     * second call with the same list skips it. Example: items [text, shimmer id "a", shimmer id
     * "b" already shimmering] with loadIndexes {"a", "b"} gives [(1, shimmer "a")]. A null list
     * gives an empty result, and an item with no id matches only if loadIndexes holds null.
     */
    override fun filterRvData(list: List<UniversalRvData?>?, loadIndexes: Set<String?>): List<Pair<Int, UniversalRvData?>> {
        val temp = mutableListOf<Pair<Int, UniversalRvData?>>()

            list?.forEachIndexed { index, data ->
                when (data) {
                    is IdentificationHolder ->
                            if (loadIndexes.contains(data.identificationData?.id) &&
                                data is ShimmerRvData &&
                                data.startShimmer != true ) {
                                data.startShimmer = true
                                temp.add(Pair(index, data))
                            }
                }

        }

        // Indexes are positions in the input list, counting null entries, which are never
        // returned.
        return temp
    }
}
