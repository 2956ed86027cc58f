/*
 * Returns a pixel size only for the top, read from sushi_spacing_macro. Left, right and bottom
 * each return the constant Int.MIN_VALUE.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$6$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        // The dimension is looked up anew on every call.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
