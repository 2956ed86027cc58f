/*
 * Computes the home feed's RecyclerView spacing and decoration rules and hands them to
 * BaseSpacingConfigurationProvider as lambdas. Most lambdas take an adapter position and answer by
 * inspecting the data item there, and often its previous and next neighbours in adapter.items.
 * Because each lambda reads adapter.items when it is called, answers follow whatever list the
 * adapter holds at that moment rather than a copy taken at construction. Item types are matched in
 * ordered when chains, where the first matching branch wins, and sizes are resolved through
 * ResourceUtils dimension lookups. The companion helper isSectionHeaderLike groups three header
 * data types so the bottom-spacing rules can treat them alike.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItemHolder
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import app.alert.ui.plan.ProPlanViewHolder
import app.ui.provider.HorizontalListProvider
import app.ui.rv.AnimationMarker
import app.ui.rv.ScrollMarker
import app.resources3.ResourceUtils

// The spacing value is accepted for callers but not forwarded to the base provider.
class HomeSpacingConfigV2(
    spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    spacing = { position ->

        val item = adapter.items.getOrNull(position - 1)
        val current = adapter.items.getOrNull(position)
        val next = adapter.items.getOrNull(position + 1)

        when {
            // Type2 items choose their spacing only from whether image2Data is present, mini
            // without it and base with it, and ignore both neighbours.
            current is ImageTextSnippetDataType2 -> {
                if (current.image2Data == null) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // Matches the three-item pattern of a Type14, then a separator whose type is the
            // string "dashed", then a V2 Type23; shouldAddTopItemDecoration checks the same
            // pattern for the separator but does not check the type string.
            current is SnippetConfigSeparatorType && current.type == "dashed" &&
                item is ImageTextSnippetDataType14 &&
                next is V2ImageTextSnippetDataType23 -> {
                // Unlike the other branches, this one resolves the dimen through the ordering
                // module's R and getDimensionPixelSize instead of the UI library's R and
                // getDimensionPixelOffset.
                ResourceUtils.getDimensionPixelSize(com.library.zomato.ordering.R.dimen.sushi_spacing_base)
            }
            // Only a Type59 that carries gradient data gets zero spacing here; a Type59 without it
            // falls through to the page-side default.
            current is V2ImageTextSnippetDataType59 && current.gradientColorData != null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }

    },
    shouldAddTopItemDecoration = shouldAddTopItemDecoration@{ position ->
        val prev = adapter.items.getOrNull(position - 1)
        // Neighbours come from items.getOrNull, so position 0 has a null prev and the last
        // position a null next, and any type check on them is simply false.
        val next = adapter.items.getOrNull(position + 1)
        // Gate: a top decoration is considered only for an AnimationMarker, a ScrollMarker, a
        // TimelineDataType2, or a separator sitting between a Type14 and a V2 Type23.
        if ((adapter.getItem(position) is AnimationMarker || (adapter.getItem(position) is SnippetConfigSeparatorType && prev is ImageTextSnippetDataType14 && next is V2ImageTextSnippetDataType23) || adapter.getItem(position) is ScrollMarker) || adapter.getItem(position) is TimelineDataType2) {
            // Even after passing the gate, the item is refused if it is a Type12 or Type28, a
            // Type32 with a bgColor, or a Type8 whose layoutConfigData is set; all four exclusions
            // must hold for true.
            return@shouldAddTopItemDecoration (adapter.getItem(position) !is ImageTextSnippetDataType12) && (adapter.getItem(position) !is ImageTextSnippetDataType28) && !(adapter.getItem(position) is ImageTextSnippetDataType32 && (adapter.getItem(position) as? ImageTextSnippetDataType32)?.bgColor != null) && ((adapter.getItem(position) as? ImageTextSnippetDataType8)?.layoutConfigData == null)
        }
        // Every item that fails the gate above gets no top decoration.
        return@shouldAddTopItemDecoration false

    },
    shouldIgnoreBottomItemDecoration = { position ->
        val item = adapter.items.getOrNull(position)
        val prev = adapter.items.getOrNull(position - 1)

        (item is ImageTextSnippetDataType36Item || (item is VallaVoType5Data && position == 0)) ||
            (item is GridItemHolder && item.isGridItem && item.isFirstRowItem && item is ImageTextSnippetDataType43 && item.position == 0) ||
            (item as? BackgroundColorHolder)?.bgColor != null || (prev as? BackgroundColorHolder)?.bgColor != null
    },
    shouldIgnoreTopItemDecoration = { position ->

        val item = adapter.items.getOrNull(position)
        val next = adapter.items.getOrNull(position + 1)

        (item !is ZAccordionSnippetDataType3) && !(item is SnippetConfigSeparatorType && next is ZAccordionSnippetDataType3)

    },
    getSpacingBottom = { position ->

        val bCurrent = adapter.items.getOrNull(position)
        val bNext = adapter.items.getOrNull(position + 1)

        when {
            // The when is evaluated top to bottom, so earlier branches shadow later ones. For
            // example, a Type32 followed by a Type43 grid item returns loose here and never
            // reaches the Type43 last-row branch further down.
            bCurrent is ImageTextSnippetDataType32 && bNext is GridItemHolder && bNext.isGridItem -> {
                if (bNext is ImageTextSnippetDataType43) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                } else {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }

            // Each header-like branch looks at the item below the header. For example, a
            // TitleRvData followed by a Type10 with isGridItem set yields page-side, but the same
            // title followed by a Type3 grid item falls to the next branch and yields extra.
            isSectionHeaderLike(bCurrent) && bNext is ImageTextSnippetDataType10 && bNext.isGridItem -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            isSectionHeaderLike(bCurrent) && bNext is ImageTextSnippetDataType3 && bNext.isGridItem -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            isSectionHeaderLike(bCurrent) && bNext is HorizontalRvData -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            isSectionHeaderLike(bCurrent) && bNext is GridItemHolder && bNext.isGridItem && (bNext is ImageTextSnippetDataType2) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Consecutive Type14 items get only nano bottom spacing; getSpacingTop gives extra to
            // a Type14 that has a Type14 on either side.
            bCurrent is ImageTextSnippetDataType14 && bNext is ImageTextSnippetDataType14 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }

            // Closes the last grid row of Type43 items with alone spacing, whatever item follows.
            bCurrent is ImageTextSnippetDataType43 && bCurrent.isGridItem && bCurrent.isLastRowItem -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            // A button directly above a header-like item gets alone spacing before the next
            // section starts.
            bCurrent is ZButtonItemRendererData && isSectionHeaderLike(bNext) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            (bCurrent is HorizontalListProvider && bCurrent.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType57 || bCurrent is V2ImageTextSnippetDataType57) && bNext is ImageTextSnippetDataType40 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // Same Type57 detection as above, applied when the Type57 is the item below a header.
            isSectionHeaderLike(bCurrent) && (bNext is HorizontalListProvider && bNext.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType57 || bNext is V2ImageTextSnippetDataType57) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Needs all of: a horizontal list whose first entry is PillData, the item being a
            // PositionHolder, and its position field equal to 0.
            bCurrent is HorizontalListProvider && bCurrent.horizontalListItems?.getOrNull(0) is PillRenderer.PillData && bCurrent is PositionHolder && bCurrent.position == 0 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Takes every HorizontalRvData whose next item is not header-like. For example, a
            // horizontal row followed by a grid item or a V2 restaurant card Type3 or Type6 gets
            // size_20, and one followed by any other type gets mini.
            bCurrent is HorizontalRvData && !isSectionHeaderLike(bNext) -> {
                if ((bNext is GridItemHolder && bNext.isGridItem) || bNext is V2RestaurantCardDataType3 || bNext is V2RestaurantCardDataType6) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
                } else {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }
            }

            // Only grid Type3 and Type13 items that are not in the last row get page-side spacing
            // between rows; their last row falls through to later branches.
            bCurrent is GridItemHolder && bCurrent.isGridItem && !bCurrent.isLastRowItem && bCurrent is ImageTextSnippetDataType3 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            bCurrent is GridItemHolder && bCurrent.isGridItem && !bCurrent.isLastRowItem && bCurrent is ImageTextSnippetDataType13 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // A Type2 in the last grid row gets size_36 only when a header-like item follows it.
            bCurrent is GridItemHolder && bCurrent.isGridItem && bCurrent.isLastRowItem && bCurrent is ImageTextSnippetDataType2 && isSectionHeaderLike(
                bNext
            ) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.size_36)
            }

            isSectionHeaderLike(bCurrent) && (bNext is V2RestaurantCardDataType3 || bNext is ImageTextSnippetDataType13) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            isSectionHeaderLike(bCurrent) && bNext is V2RestaurantCardDataType6 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
            }

            // Any item with a non-null bgColor that no earlier branch matched gets extra below it.
            bCurrent is BackgroundColorHolder && bCurrent.bgColor != null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            bCurrent is TagLayoutDataType1 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Extra spacing between a header and a coloured item below it.
            isSectionHeaderLike(bCurrent) && bNext is BackgroundColorHolder && bNext.bgColor != null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // The carousel, simple restaurant card and separator branches all use the general
            // between-snippets dimen.
            bCurrent is ZCarouselGalleryRvData && isSectionHeaderLike(bNext) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
            }

            bCurrent is SimpleRestaurantCardType1 && bNext is SnippetConfigSeparatorType -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
            }

            bCurrent is SnippetConfigSeparatorType && bNext is SimpleRestaurantCardType1 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
            }

            (bCurrent as? HorizontalRvData)?.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType36 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            isSectionHeaderLike(bCurrent) && (bNext as? HorizontalRvData)?.horizontalListItems?.getOrNull(
                0
            ) is ImageTextSnippetDataType36 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // Only back-to-back order history cards get extra here; a single card falls to the
            // default.
            bCurrent is OrderHistorySnippetType2Data && bNext is OrderHistorySnippetType2Data -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // Type60 cards get base spacing between each other and below a header.
            bCurrent is V2ImageTextSnippetType60Data && bNext is V2ImageTextSnippetType60Data -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            isSectionHeaderLike(bCurrent) && (bNext is V2ImageTextSnippetType60Data) -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // A Type57 directly above a button gets only macro spacing.
            bCurrent is V2ImageTextSnippetDataType57 && bNext is ZButtonItemRendererData -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }

            else -> {
                // Any pair not matched above gets loose bottom spacing.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
        }

    },
    getSpacingTop = { position ->

        val tCurrent = adapter.items.getOrNull(position)
        val tPrev = adapter.items.getOrNull(position - 1)
        val tNext = adapter.items.getOrNull(position + 1)

        when {

            (tCurrent is VallaVoType5Data) && position == 0 -> {
                // Applies only to an VallaVoType5 at the top of the list, which
                // shouldIgnoreBottomItemDecoration also matches.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            (tCurrent is V2ImageTextSnippetDataType59) && position == 0 -> {
                // Only the Type59 at the very top of the list gets base top spacing; a Type59 at
                // any other position falls through to later branches.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // Matches the same first-row Type43 with position field 0 that
            // shouldIgnoreBottomItemDecoration also matches.
            tCurrent is GridItemHolder && tCurrent.isGridItem && tCurrent.isFirstRowItem && tCurrent is ImageTextSnippetDataType43 && tCurrent.position == 0 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            }

            tCurrent is ImageTextSnippetDataType14 && (tPrev is ImageTextSnippetDataType14 || tNext is ImageTextSnippetDataType14) -> {
                // A Type14 with a Type14 on either side gets extra above it, pairing with the nano
                // bottom spacing between two Type14 items.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            (tCurrent as? BackgroundColorHolder)?.bgColor != null -> {
                // These two bgColor branches cover a coloured item and the first uncoloured item
                // after a coloured one, the same item-or-previous check used by
                // shouldIgnoreBottomItemDecoration.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            (tPrev as? BackgroundColorHolder)?.bgColor != null && (tCurrent as? BackgroundColorHolder)?.bgColor == null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            (tCurrent as? HorizontalRvData)?.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType36 -> {
                // A horizontal row whose first entry is a Type36 gets only femto above it.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            else -> {
                // Any item not matched above gets extra top spacing.
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        }

    },
    shouldHaveStaticElevation = { vh ->
        vh is ProPlanViewHolder
    },
    provideButtomStickyBottom = { _, _, _, bottomSpacingLambda ->
        null
    },
    provideVerticalSpanningDimensions = { position, numberOfColumns, startMargin, endMargin, isRtl ->

        val item = adapter.items.getOrNull(position)

        when (item) {
            is ZV2ImageTextSnippetDataType27 -> {
                // The two sizes are a base spacing and the pancake radius; which one goes on which
                // side of the pair depends on the numberOfColumns branch below.
                val arc = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.pancake_radius)
                // Branches are checked in order, so 0 wins even when endMargin minus startMargin
                // is also 0. For example, numberOfColumns 3 with startMargin 1 and endMargin 4
                // gives (radius, arc), and numberOfColumns 2 with the same margins gives (radius,
                // radius).
                when (numberOfColumns) {
                    0 -> {
                        Pair(arc, radius)
                    }

                    (endMargin - startMargin) -> {
                        Pair(radius, arc)
                    }

                    else -> Pair(radius, radius)
                }
            }

            is VallaVoType5Data -> {
                // An VallaVoType5 with a background or gradient gets zero on both sides. Without
                // either, null is returned, as for every other item type.
                if (item.bgColor != null || item.gradientColorData != null) {
                    Pair(0, 0)
                } else {
                    null
                }
            }

            else -> {
                null
            }
        }

    },
    provideLineHeightOffset = {
        if (it.itemView is ZV2ImageTextSnippetType22)
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        else
            null
    }
) {

    // isSectionHeaderLike takes a nullable item, so a missing neighbour at either end of the list
    // counts as not header-like.
    companion object {
        fun isSectionHeaderLike(data: UniversalRvData?): Boolean {
            return data is SectionHeaderVR.Data || data is TitleRvData || data is SectionHeaderType4Data
        }
    }
}
