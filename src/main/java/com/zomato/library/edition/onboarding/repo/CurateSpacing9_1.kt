/*
 * Spacing configuration whose side margins depend on the wrapped EditionContainerModel, while the
 * top always uses sushi_spacing_extra and the bottom always returns Int.MIN_VALUE.
 */
package com.zomato.library.edition.onboarding.repo

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateSpacing9_1(private val item : EditionContainerModel) : SpacingConfiguration {
    /**
     * Both side getters read shouldShowMargin at call time, so only an explicit true gives
     * sushi_spacing_extra, and false or null gives Int.MIN_VALUE.
     */
    override fun getLeftSpacing(): Int
        = if(item.shouldShowMargin == true) ResourceUtils.getDimen(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE

    override fun getRightSpacing(): Int
        = if(item.shouldShowMargin == true) ResourceUtils.getDimen(R.dimen.sushi_spacing_extra) else Int.MIN_VALUE

    override fun getTopSpacing(): Int
        = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override fun getBottomSpacing(): Int
        = Int.MIN_VALUE
}
