/*
 * Uses sushi_spacing_base for both horizontal sides and sushi_spacing_extra for the top, while the
 * bottom returns Int.MIN_VALUE. Left and right therefore stay equal to each other.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$7$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        // The horizontal sides read sushi_spacing_base, a different dimension from the top's
        // sushi_spacing_extra.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
