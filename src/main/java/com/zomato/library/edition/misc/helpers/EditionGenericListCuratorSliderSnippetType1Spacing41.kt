/*
 * Sets only the bottom, to the macro dimension in pixels, read per call. Left, top and right all
 * return Int.MIN_VALUE rather than a pixel size.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorSliderSnippetType1Spacing41 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getTopSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    /**
     * The only side with a real size, so the spacing falls after the item, not above it.
     */
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
}
