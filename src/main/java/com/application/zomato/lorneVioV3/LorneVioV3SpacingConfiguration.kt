/*
 * Decides, for each adapter position, how the cart list spaces its rows, by passing position-based
 * lambdas to BaseSpacingConfigurationProvider. Each lambda looks up the item at the position, and
 * usually its neighbours. It tests their snippet types in a fixed order where the first match
 * wins. When no rule applies, it falls back to the matching lambda of the home spacing provider.
 * Side margins come from padding_page_side, and top spacing amounts are taken unchanged from the
 * home provider.
 */
package com.application.zomato.lorneVioV3

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import app.resources3.ResourceUtils
import q8.b0.a

/**
 * ignoreTopSpacing is true for every item that is none of the six listed types, including a null
 * item, so only those six types keep their top spacing.
 */
class LorneVioV3SpacingConfiguration(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    sideMargins = { ResourceUtils.getDimensionPixelOffset(R.dimen.padding_page_side) },
    ignoreTopSpacing = { position ->
        val currentItem =
            adapter.getItemAtPosition(position) as UniversalRvData?

        currentItem !is V2ImageTextSnippetDataType10 &&
                (currentItem !is SnippetConfigSeparatorType) &&
                (currentItem !is ZTipsSnippetDataType1) &&
                (currentItem !is ZV2ImageTextSnippetDataType30) &&
                currentItem !is ZInputTextDataType3 &&
                currentItem !is TextSnippetType4Data
    },
    shouldUseSnippetPadding = { position ->
        val currentItem =
            adapter.getItemAtPosition(position) as UniversalRvData?
        // Neighbours may lie outside the list, in which case they are null
        val previousItem: UniversalRvData? = a.getOrNull(adapter.items, position - 1)
        val nextItem: UniversalRvData? = a.getOrNull(adapter.items, position + 1)

        when {
            (currentItem is SnippetConfigSeparatorType) && previousItem is ZTipsSnippetDataType1 -> false
            (previousItem is TextSnippetType4Data) && nextItem is ZTipsSnippetDataType1 -> false
            // Reached only when the next item is not a tips snippet, since that case returned
            // false just above. A text snippet that follows another text snippet gets padding
            // here, because this branch comes before the current-item check.
            previousItem is TextSnippetType4Data -> true
            ((previousItem is SnippetConfigSeparatorType) && currentItem is TextSnippetType4Data) ||
                    (currentItem is V2ImageTextSnippetDataType10) ||
                    (currentItem is TextSnippetType4Data) ->
                false

            else -> homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position)
                ?: false
        }
    },
    shouldApplyBottomSpacing = { position ->
        val currentItem =
            adapter.getItemAtPosition(position) as UniversalRvData?
        val nextItem =
            adapter.getItemAtPosition(position + 1) as UniversalRvData?
        val previousItem =
            adapter.getItemAtPosition(position - 1) as UniversalRvData?

        when {
            (currentItem is SnippetConfigSeparatorType) && nextItem is ZTipsSnippetDataType1 -> false
            (previousItem is ZTipsSnippetDataType1) &&
                    (currentItem is SnippetConfigSeparatorType) &&
                    (nextItem is TextSnippetType4Data) -> false

            // The earlier branches only match separators, so a text snippet type 4 never gets
            // bottom spacing. When the home provider gives no answer the default is true, unlike
            // the false default for top padding.
            currentItem is TextSnippetType4Data -> false
            else -> homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position)
                ?: true
        }
    },
    conditionalBottomSpacing = { position ->
        val currentItem =
            adapter.getItemAtPosition(position) as UniversalRvData?
        val nextItem =
            adapter.getItemAtPosition(position + 1) as UniversalRvData?

        when {
            // The current item's type is checked first, so an input text or type 30 snippet gets
            // its own spacing whatever follows it.
            currentItem is ZInputTextDataType3 -> ResourceUtils.getDimensionPixelOffset(R.dimen.vr_margin)
            currentItem is ZV2ImageTextSnippetDataType30 ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)

            // A separator gets zpadding_svelte_smedium when the next row is a type 10 snippet or
            // an action button, the same amount a type 10 snippet itself gets below it.
            nextItem is V2ImageTextSnippetDataType10 && currentItem is SnippetConfigSeparatorType ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.zpadding_svelte_smedium)

            currentItem is V2ImageTextSnippetDataType10 ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.zpadding_svelte_smedium)

            currentItem is SnippetConfigSeparatorType && nextItem is ActionButtonData ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.zpadding_svelte_smedium)

            else -> homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position)
                ?: run {
                    // Used when the home provider has no conditionalBottomSpacing lambda or that
                    // lambda returns null.
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
                }
        }
    },
    conditionalTopSpacing = homeSpacingConfigurationProvider.conditionalTopSpacing
)
