/*
 * Spacing configuration that gives both horizontal edges, left and right, the sushi_spacing_extra
 * dimension, while top and bottom return Int.MIN_VALUE instead of a resource size.
 */
package com.zomato.library.edition.onboarding.repo

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateSpacing1_1_1 : SpacingConfiguration {
    override fun getRightSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getLeftSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getBottomSpacing(): Int
        = Int.MIN_VALUE

    override fun getTopSpacing(): Int
        = Int.MIN_VALUE
}
