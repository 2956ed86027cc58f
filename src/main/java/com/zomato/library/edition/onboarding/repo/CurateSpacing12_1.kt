/*
 * Spacing configuration that gives only the bottom edge the sushi_spacing_extra dimension, while
 * top, left and right all return Int.MIN_VALUE instead of a resource size.
 */
package com.zomato.library.edition.onboarding.repo

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateSpacing12_1 : SpacingConfiguration {
    override fun getBottomSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getLeftSpacing(): Int
        = Int.MIN_VALUE

    override fun getRightSpacing(): Int
        = Int.MIN_VALUE

    override fun getTopSpacing(): Int
        = Int.MIN_VALUE
}
