/*
 * Supplies the spacing rules for the referral scratch-card list by asking the adapter what type of
 * item sits at each position.
 */
package com.library.zomato.ordering.referralScratchCard

import app.resources3.ResourceUtils
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * One betweenSpacing value serves as both the item and the edge spacing, defaulting to the
 * page-side dimension. AnimationMarker and ZTextViewItemRendererData items span the full width,
 * while AnimationMarker and TitleRvData items get top and bottom edge spacing, so a
 * ZTextViewItemRendererData is full-span but gets no edge gap.
 */
class ReferralSpacingConfigurationProvider(
        betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
        adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
        getItemSpacing = { betweenSpacing },
        isFullSpanPredicate = { position ->
            val item = adapter.getItem(position)
            item is AnimationMarker ||
                    item is ZTextViewItemRendererData
        },
        showBottomEdgeSpacingPredicate = { position ->
            adapter.getItem(position) is AnimationMarker ||
                    adapter.getItem(position) is TitleRvData
        },
        showTopEdgeSpacingPredicate = { position ->
            adapter.getItem(position) is AnimationMarker ||
                    adapter.getItem(position) is TitleRvData
        },
        getEdgeSpacing = { betweenSpacing }
)
