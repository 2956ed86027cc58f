/*
 * Gives horizontal spacing of sushi_spacing_extra on both left and right, and a bottom of
 * sushi_spacing_base. The top returns Int.MIN_VALUE rather than a resource size.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$16$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        // The bottom reads a different dimension from the sides, so the two values can be changed
        // independently in resources.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
