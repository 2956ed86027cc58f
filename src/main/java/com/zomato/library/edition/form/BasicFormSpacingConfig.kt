/*
 * Supplies item spacing in pixels through ResourceUtils: the base dimension on top, the extra
 * dimension on left and right, and Int.MIN_VALUE for the bottom instead of a resource lookup.
 */
package com.zomato.library.edition.form

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class BasicFormSpacingConfig : SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
