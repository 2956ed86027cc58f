/*
 * Supplies RecyclerView spacing rules for a cart list by wrapping a HomeSpacingConfigV2 provider
 * and overriding some of its answers by item type. Each lambda takes an adapter position and first
 * gets the provider's answer, or a fallback when the provider's optional lambda is null. It then
 * looks up the item, and sometimes a neighbour, in adapter.items, and a when picks an override.
 * Items are read when each lambda runs, so the rules follow the list's current contents. When the
 * provider has no applyOffsetOnVH, only ProPlanViewHolder instances get the view-holder offset.
 */
package com.application.zomato.lorneVioV2.statusPage

import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.plan.ProPlanViewHolder
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.ui.rv.data.CardUIHolder
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

/**
 * Both arguments are captured by the lambdas and used on every spacing query, so the adapter must
 * be the one whose items are being laid out.
 */
class ZPayDiningCartSpacingConfiguration(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { position -> homeSpacingConfigurationProvider.betweenSpacing.invoke(position) },
    shouldApplyOffset = shouldApplyOffset@{ position ->
        var shouldApplyOffset = homeSpacingConfigurationProvider.shouldApplyOffset.invoke(position)
        // If getOrNull gives null, no is-check below matches and the provider's answer is returned
        // unchanged.
        val item = ListUtils.getOrNull(adapter.items, position)
        when {
            // First match wins: a type-30 snippet without a border gets no offset, while one with
            // a border falls through to the next check.
            item is ZV2ImageTextSnippetDataType30 && item.borderColor == null -> {
                shouldApplyOffset = false
            }
            // Card holders and type-9 text snippets get the offset even when the provider said no.
            item is CardUIHolder || item is ZTextSnippetType9Data -> {
                shouldApplyOffset = true
            }
        }
        return@shouldApplyOffset shouldApplyOffset
    },
    shouldApplyTopPadding = { position ->
        val item = ListUtils.getOrNull(adapter.items, position)
        val prevItem = ListUtils.getOrNull(adapter.items, position - 1)
        val shouldApplyTopPadding = homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position) ?: true
        when {
            (item is ImageTextSnippetDataType13) && (((prevItem as? BackgroundColorHolder)?.bgColor != null) || position == 0) -> false
            (position == 0) && (item is CardUIHolder) -> true
            // The two checks above run first: a type-13 snippet gets no top padding at position 0
            // or after an item whose bgColor is set, and a card at position 0 always gets it. The
            // types listed from here never get top padding, so a type-26 item at position 3 gets
            // false even if the provider returns true.
            item is V2ImageTextSnippetType26Data -> false
            item is ImageTextSnippetDataType37 -> false
            item is CrystalSnippetDataType1 -> false
            item is ZTextSnippetType9Data -> false
            item is ImageTextSnippetDataType33 -> false
            item is ImageTextSnippetDataType32 -> false
            else -> shouldApplyTopPadding
        }
    },
    shouldApplyBottomPadding = { position ->
        val item = ListUtils.getOrNull(adapter.items, position)
        val nextItem = ListUtils.getOrNull(adapter.items, position + 1)
        val shouldApplyBottomPadding =
            homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position) ?: true
        when {
            ((item is ZTextViewItemRendererData) && (nextItem is ZTextViewItemRendererData)) -> true
            ((item is ZTextSnippetType5Data) && (nextItem is ZTextSnippetType5Data)) -> true
            else -> shouldApplyBottomPadding
        }
    },
    conditionalBottomSpacing = conditionalBottomSpacing@{ position ->
        var bottomSpacing = homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position) ?: homeSpacingConfigurationProvider.betweenSpacing(position)
        // The value starts as the provider's conditional bottom spacing, or its between spacing
        // when that lambda is null, and the branches below may replace it.
        val item = ListUtils.getOrNull(adapter.items, position)
        // When the next item is null, only the type-7 branch, which ignores the neighbour, can
        // still apply.
        val nextItem = ListUtils.getOrNull(adapter.items, position + 1)
        when {
            // A text renderer directly before a horizontal list gets the femto dimension as its
            // gap.
            item is ZTextViewItemRendererData && nextItem is HorizontalRvData -> {
                bottomSpacing = ResourceUtils.getDimen(R.dimen.sushi_spacing_femto)
            }
            // Two type-26 snippets in a row are separated by the mini dimension.
            item is V2ImageTextSnippetType26Data && nextItem is V2ImageTextSnippetType26Data -> {
                bottomSpacing = ResourceUtils.getDimen(R.dimen.sushi_spacing_mini)
            }
            // A type-7 snippet gets the pico dimension below it, whatever follows.
            item is ZV2ImageTextSnippetDataType7 -> {
                bottomSpacing = ResourceUtils.getDimen(R.dimen.sushi_spacing_pico)
            }
        }
        bottomSpacing
    },
    conditionalTopSpacing = conditionalTopSpacing@{ position ->
        val topSpacing = homeSpacingConfigurationProvider.conditionalTopSpacing?.invoke(position) ?: homeSpacingConfigurationProvider.betweenSpacing(position)
        // Only a card holder at position 0 is overridden, taking the layout dimension above it.
        // Every other position keeps the provider's top spacing, or its between spacing when
        // conditionalTopSpacing is null.
        val data = ListUtils.getOrNull(adapter.items, position)
        when {
            (position == 0) && (data is CardUIHolder) -> ResourceUtils.getDimen(R.dimen.sushi_spacing_layout)
            else -> topSpacing
        }
    },
    applyOffsetOnVH = homeSpacingConfigurationProvider.applyOffsetOnVH?: { vh: RecyclerView.ViewHolder -> vh is ProPlanViewHolder },
)
