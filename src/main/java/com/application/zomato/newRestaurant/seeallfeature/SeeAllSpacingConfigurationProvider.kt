package com.application.zomato.newRestaurant.seeallfeature

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51
import app.resources3.ResourceUtils

/**
 * Spacing configuration for the see-all list.
 */
class SeeAllSpacingConfigurationProvider(
        sushiSpacingBetween: Int = ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_between),
        adapter: UniversalAdapter?
) : BaseSpacingConfigurationProvider(
        { sushiSpacingBetween },
        { position ->
            val data = q8.b0.a.getOrNull(adapter?.items, position) as UniversalRvData?
            data is V2ImageTextSnippetDataType51 ||
                    data is ZV2ImageTextSnippetDataType27
        },
        { _ -> true },
        { position -> (adapter?.items?.lastIndex) == position },
        { sushiSpacingBetween }
)
