/*
 * Returns the sushi_spacing_extra pixel size for left, right and top. The bottom gives
 * Int.MIN_VALUE, making it the one side not backed by a dimension resource.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$3$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        // The constant is returned directly, with no resource lookup.
        return Int.MIN_VALUE
    }
}
