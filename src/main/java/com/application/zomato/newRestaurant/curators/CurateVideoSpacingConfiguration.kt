/*
 * Gives a curated video its spacing: the left side uses the page-side spacing and the bottom uses
 * the macro spacing, both resolved to pixels on each call. Right and top return Int.MIN_VALUE.
 */
package com.application.zomato.newRestaurant.curators

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateVideoSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
