/*
 * Leaves left, right and top at Int.MIN_VALUE. Only the bottom gets a pixel size, taken from the
 * sushi_spacing_base dimension.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class `EditionGenericListCurator$curate$1$13$1` : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        // This bottom reads sushi_spacing_base, not the sushi_spacing_extra dimension used by most
        // of the other configurations in this package.
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }
}
