/*
 * Supplies per-side spacing through SpacingConfiguration. Only the top is a real pixel size, read
 * from sushi_spacing_extra. Left, right and bottom return Int.MIN_VALUE.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$10$1$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        // The dimension is resolved on every call, and nothing is cached in the object.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
