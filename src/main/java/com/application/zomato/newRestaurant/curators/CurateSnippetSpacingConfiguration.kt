/*
 * Gives a curated snippet its spacing: only the bottom side resolves a real dimension, the
 * page-side spacing converted to pixels on each call. Left, right and top return Int.MIN_VALUE.
 */
package com.application.zomato.newRestaurant.curators

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateSnippetSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
