/*
 * Gives a carousel item a top spacing of the base dimension in pixels, read through ResourceUtils,
 * while bottom, left and right all return Int.MIN_VALUE rather than a looked-up dimension.
 */
package com.zomato.library.edition.form

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CarouselSpacingConfig : SpacingConfiguration {
    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }
}
