/*
 * Builds the spacing rules for a list on the plan page by starting from a home spacing
 * configuration and adding rules that look at the adapter's items. Bottom padding is kept when the
 * home rule keeps it or has none, or when two neighbouring items are both text renderer items or
 * both type 5 text snippets. Bottom spacing comes from the home conditional rule, or else its
 * between spacing, except after a text item that comes before a horizontal list. Offsets go only
 * to ProPlanViewHolder when the home configuration sets none.
 */
package com.application.zomato.pro.planPage.v1.view

import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import app.alert.ui.plan.ProPlanViewHolder
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

/**
 * Each lambda reads adapter.items at the moment it is called, so the rules follow the adapter's
 * current contents. Top padding is applied at every index when the home configuration gives no
 * rule.
 */
class ProPlanSpacingConfigurationProvider(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = homeSpacingConfigurationProvider.betweenSpacing,
    shouldApplyOffset = homeSpacingConfigurationProvider.shouldApplyOffset,
    shouldApplyTopPadding = homeSpacingConfigurationProvider.shouldApplyTopPadding ?: { true },
    // Two consecutive items of the same text type always keep their bottom padding
    shouldApplyBottomPadding = { index -> (homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(index) ?: true) || (ListUtils.getItemAt(adapter.items, index) is ZTextViewItemRendererData && ListUtils.getItemAt(adapter.items, index + 1) is ZTextViewItemRendererData) || (ListUtils.getItemAt(adapter.items, index) is ZTextSnippetType5Data && ListUtils.getItemAt(adapter.items, index + 1) is ZTextSnippetType5Data) },
    conditionalBottomSpacing = { index ->
        val betweenSpacing =
            homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(index)
                ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(index)
        if (ListUtils.getItemAt(
                adapter.items,
                index
            ) is ZTextViewItemRendererData && ListUtils.getItemAt(
                adapter.items,
                index + 1
            ) is HorizontalRvData
        ) {
            // a text item followed by a horizontal list uses a fixed spacing dimension
            val spacing = R.dimen.sushi_micro_spacing
            // For example, with a text item at index 3 and a HorizontalRvData at index 4, item 3
            // gets this dimension in pixels, and the home value worked out above is not used.
            ResourceUtils.getDimensionPixelSize(spacing)
        } else {
            betweenSpacing
        }
    },
    applyOffsetOnVH = homeSpacingConfigurationProvider.applyOffsetOnVH ?: { vh ->
        vh is ProPlanViewHolder
    }
)
