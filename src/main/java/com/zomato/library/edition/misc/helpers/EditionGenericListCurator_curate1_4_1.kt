/*
 * Spaces the left, right and top sides by the sushi_spacing_extra dimension converted to pixels.
 * The bottom is fixed at Int.MIN_VALUE, and the object holds no state between calls.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$4$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        // Left and right name the same dimension, so they resolve to equal pixel values.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
