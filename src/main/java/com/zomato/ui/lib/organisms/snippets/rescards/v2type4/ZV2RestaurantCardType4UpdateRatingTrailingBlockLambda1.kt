/*
 * When invoked, this callback finds the ZTrailingBlock with id trailing_block_1 inside the given
 * card view and binds the view's leadingTrailingBlock to it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTrailingBlock
import app.rescard.type4.RestaurantCardType4View

class ZV2RestaurantCardType4UpdateRatingTrailingBlockLambda1(
    private val view: RestaurantCardType4View,
    private val payload: V2RestaurantCardDataType4
) : () -> Unit {

    override fun invoke() {
        // Data is set first and click handling is bound second. Both steps use the same id lookup
        // and the same leadingTrailingBlock.
        val trailingBlockId = R.id.trailing_block_1
        (view.findViewById<ZTrailingBlock>(trailingBlockId)).setData(view.leadingTrailingBlock)
        with(view) { findViewById<ZTrailingBlock>(trailingBlockId).bindTrailingBlockClicks(leadingTrailingBlock) }
    }
}
