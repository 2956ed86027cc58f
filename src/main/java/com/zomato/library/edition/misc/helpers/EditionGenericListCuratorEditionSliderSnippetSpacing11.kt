/*
 * Gives vertical spacing only: the top and the bottom each use the base dimension in pixels, read
 * per call, while left and right return Int.MIN_VALUE.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorEditionSliderSnippetSpacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    /**
     * Unlike most spacings here, the bottom holds a real size, the base dimension.
     */
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
}
