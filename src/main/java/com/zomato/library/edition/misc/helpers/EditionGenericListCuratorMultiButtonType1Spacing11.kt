/*
 * Spaces the item with the base dimension on left and right and the alone dimension on top, each
 * turned into pixels per call. The bottom is Int.MIN_VALUE.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorMultiButtonType1Spacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
