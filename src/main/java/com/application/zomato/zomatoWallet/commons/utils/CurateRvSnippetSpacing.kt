/*
 * Supplies RecyclerView spacing in which top and bottom both use the sushi_spacing_pico dimension
 * as a pixel offset. Left and right return Int.MIN_VALUE instead of a dimension.
 */
package com.application.zomato.zomatoWallet.commons.utils

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateRvSnippetSpacing : SpacingConfiguration {
    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }
}
