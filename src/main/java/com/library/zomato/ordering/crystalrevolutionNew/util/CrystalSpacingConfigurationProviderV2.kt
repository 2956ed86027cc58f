package com.library.zomato.ordering.crystalrevolutionNew.util

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Spacing of the order tracking page's timeline list: [betweenSpacing] between items (none before
 * a separator, which draws its own gap), and [bottomSpacing] under the last item so the list
 * clears the bottom sheet's edge.
 */
class CrystalSpacingConfigurationProviderV2(
    betweenSpacing: Int,
    adapter: UniversalAdapter,
    bottomSpacing: Int
) : BaseSpacingConfigurationProvider(
    { position ->
        if (adapter.getItem(position + 1) is SnippetConfigSeparatorType) 0 else betweenSpacing
    },
    { false },
    null,
    null,
    { position -> if (position == adapter.itemCount - 1) bottomSpacing else null }
)
