/*
 * Returns Int.MIN_VALUE for left and right and reads two different dimensions vertically. The top
 * uses sushi_spacing_extra and the bottom uses sushi_spacing_macro.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$10$3$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        // Unlike the top, the bottom is taken from the sushi_spacing_macro dimension.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }
}
