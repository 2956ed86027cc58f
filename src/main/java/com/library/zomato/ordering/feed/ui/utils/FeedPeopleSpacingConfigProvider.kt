/*
 * Supplies feed people lists with item spacing, padding on the start and top/bottom edges, and no
 * end padding, defaulting to the mini spacing dimension.
 */
package com.library.zomato.ordering.feed.ui.utils

import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R

class FeedPeopleSpacingConfigProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
) : BaseSpacingConfigurationProvider(
        betweenSpacing = { betweenSpacing },
        paddingRightEnd = { false },
        paddingLeftStart = { true },
        paddingTopBottom = { true },
    )
