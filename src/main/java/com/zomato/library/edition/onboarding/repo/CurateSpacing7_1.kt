/*
 * Spacing configuration that gives the left, right and top edges the sushi_spacing_extra dimension
 * and returns Int.MIN_VALUE for the bottom, looking each size up through ResourceUtils on every
 * call.
 */
package com.zomato.library.edition.onboarding.repo

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateSpacing7_1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getRightSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getTopSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getBottomSpacing(): Int
        = Int.MIN_VALUE
}
