/*
 * The top spacing comes from the base dimension as a pixel size on each call. Left, right and
 * bottom are all Int.MIN_VALUE instead of measured values.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorEditionImageTextType3CarouselSpacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
