/*
 * Supplies the Pro plan page's RecyclerView spacing rules to BaseSpacingConfigurationProvider as
 * position-keyed lambdas. Each lambda looks up the item at a position, and usually its neighbour,
 * in the shared UniversalAdapter. Each one starts from the matching rule or value of the injected
 * home spacing provider and overrides it only for particular item types or adjacent-type pairs, so
 * any layout not listed keeps the home behaviour. Because the lambdas read the adapter every time
 * they run, their results follow the adapter's current list rather than a snapshot taken at
 * construction. Gap sizes come from dimension resources through ResourceUtils, and the two
 * view-holder hooks decide by the holder's class or by its itemView type.
 */
package com.application.zomato.pro.planPage.v2.domain

import app.resources3.ResourceUtils
import app.alert.ui.plan.ProPlanViewHolder
import app.ui.snippet.imagetext18.ImageTextType18View
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holds no state of its own: both constructor arguments are only captured by the lambdas and
 * values handed to the superclass.
 */
class ProPlanV2SpacingConfig(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = homeSpacingConfigurationProvider.betweenSpacing,

    shouldApplyOffsetOnNextItem = { position ->
        val item = adapter.getItem(position)
        if (item is MellaVioDataType4 || item is ImageTextSnippetDataType18) {
            // An ImageTextSnippetDataType18 or MellaVioDataType4 item always asks for an offset on
            // the next item, whatever the home provider says.
            true
        } else {
            // Every other item type defers to the home provider's decision for that position.
            homeSpacingConfigurationProvider.shouldApplyOffset(position)
        }
    },

    shouldApplyTopPadding = { position ->
        val item = adapter.getItem(position)
        val prevItem = adapter.items.getOrNull((position - 1))
        val defaultSpacing = homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position) ?: true

        val itemIsV2Type32 = item is ImageTextSnippetDataType18
        val itemIsV2ImageTextSnippetDataType32 = item is V2ImageTextSnippetDataType32 && prevItem is TitleRvData
        val itemIsTitle = item is TitleRvData
        when {
            // Branches are tested in order, so an ImageTextSnippetDataType18 at position 0 keeps
            // top padding here before the third branch can remove it.
            itemIsV2Type32 && position == 0-> true
            // A TitleRvData at position 0 is forced to keep top padding even if the home provider
            // would drop it; titles elsewhere fall through to the default.
            itemIsTitle && position == 0 && !itemIsV2ImageTextSnippetDataType32 -> true
            // Example: for [TitleRvData, V2ImageTextSnippetDataType32], position 1 has prevItem
            // TitleRvData and gets no top padding. An ImageTextSnippetDataType18 loses top padding
            // at every position except 0.
            itemIsV2Type32 || itemIsV2ImageTextSnippetDataType32 -> false
            else -> defaultSpacing
        }
    },

    shouldApplyPadding = { position ->
        val item = adapter.items.getOrNull(position)
        val nextItem = adapter.items.getOrNull(position + 1)
        val defaultSpacing = homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position) ?: true

        val isZTextViewItemRendererData = (item is ZTextViewItemRendererData && nextItem is ZTextViewItemRendererData)
        val isTextSnippetType5 = item is ZTextSnippetType5Data && nextItem is ZTextSnippetType5Data
        val isMellaVioType3Data = item is MellaVioType3Data
        val isTextButtonSnippetType3 = item is TextButtonSnippetDataType3 && nextItem is ZTextViewItemRendererData

        when {
            // Pairs are judged against the next item, which is null past the end of the list. The
            // last item in a run of ZTextViewItemRendererData or ZTextSnippetType5Data items
            // therefore falls back to the home bottom-padding rule, while the items before it are
            // forced to true.
            isZTextViewItemRendererData -> true
            isTextSnippetType5 -> true
            // MellaVioType3Data and, further down, AccordionSnippetDataType5 get padding
            // regardless of their neighbour.
            isMellaVioType3Data -> true
            isTextButtonSnippetType3 -> true
            // Only the first child of the horizontal list is inspected; a null or empty list makes
            // this false, so the item falls to the default.
            item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType19 -> true
            item is AccordionSnippetDataType5 -> true
            else -> defaultSpacing
        }
    },

    // Values below are raw dimension resource ids
    existingRvConfig = { position ->
        var betweenSpacing = homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position)
            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(position)
        val item = adapter.items.getOrNull(position)
        val nextItem = adapter.items.getOrNull(position + 1)

        when {
            // The when has no else, so an unmatched item or pair keeps the starting value. That
            // value is the home provider's conditional bottom spacing for this position, or its
            // general between-spacing when that is null.
            item is ZTextViewItemRendererData && nextItem is HorizontalRvData -> {
                // This branch is the only one that resolves its value with getDimensionPixelSize;
                // all the others use getDimensionPixelOffset.
                betweenSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            item is TextButtonSnippetDataType3 && nextItem is ZTextViewItemRendererData -> {
                // Same size_64 gap as a ZButtonItemRendererData followed by a
                // ZTextViewItemRendererData, below.
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
            }

            // Matches whatever follows, so a MellaVioType3Data never reaches a later branch.
            item is MellaVioType3Data -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            // The next item decides which ImageTextSnippetDataType18 branch applies. Another
            // Type18 gets sushi_spacing_loose here, a TextButtonSnippetDataType3 reaches the
            // sushi_spacing_alone branch further down, and anything else keeps the default.
            item is ImageTextSnippetDataType18 && nextItem is ImageTextSnippetDataType18 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            // Applies whatever follows; the same type also forces an offset on the next item in
            // shouldApplyOffsetOnNextItem.
            item is MellaVioDataType4 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
            }

            // Same dimension as the MellaVioType3Data and accordion-to-button gaps.
            item is ImageTextSnippetDataType18 && nextItem is TextButtonSnippetDataType3 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            item is ZButtonItemRendererData && nextItem is ZTextViewItemRendererData -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
            }

            item is AccordionSnippetDataType5 && nextItem is TextButtonSnippetDataType3 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            // Same size_48 gap as MellaVioDataType4; this horizontal list is also forced to bottom
            // padding in shouldApplyPadding.
            item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType19 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
            }

            // Example: for [TitleRvData, V2ImageTextSnippetDataType32,
            // V2ImageTextSnippetDataType32], position 0 gets sushi_spacing_extra from the branch
            // below and position 1 gets sushi_spacing_loose. Meanwhile shouldApplyTopPadding turns
            // off top padding for position 1.
            item is V2ImageTextSnippetDataType32 && nextItem is V2ImageTextSnippetDataType32 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            item is TitleRvData && nextItem is V2ImageTextSnippetDataType32 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        }
        betweenSpacing
    },

    applyOffsetOnVH = homeSpacingConfigurationProvider.applyOffsetOnVH ?: { it is ProPlanViewHolder },

    newRvConfig = { position ->
        val item = adapter.getItem(position)
        val nextItem = adapter.getItem(position + 1)
        var betweenSpacing = homeSpacingConfigurationProvider.conditionalTopSpacing?.invoke(position)
            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(position)

        when {
            // The starting value prefers the home provider's conditionalTopSpacing and falls back
            // to its between-spacing. It is kept when neither branch matches.
            item is ZTextViewItemRendererData && nextItem is ImageTextSnippetDataType14 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.size50)
            }

            // Pairs with shouldApplyTopPadding, which keeps top padding for an
            // ImageTextSnippetDataType18 at position 0; here that item's spacing becomes
            // sushi_spacing_base.
            item is ImageTextSnippetDataType18 && position == 0 -> {
                betweenSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        }
        betweenSpacing
    },

    customMoveUp = { viewHolder ->
        val view = viewHolder.itemView

        when {
            // Decides by the class of the holder's root view rather than by adapter data; views
            // other than these two yield null.
            view is ZV2ImageTextSnippetType22 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // ImageTextType18View gets sushi_spacing_loose, the same dimension used between two
            // consecutive ImageTextSnippetDataType18 items.
            view is ImageTextType18View -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            else -> null
        }
    }
)
