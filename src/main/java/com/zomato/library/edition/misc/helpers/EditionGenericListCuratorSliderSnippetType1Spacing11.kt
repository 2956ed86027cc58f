/*
 * Sets only the top, to the loose dimension in pixels, looked up each time. Left, right and bottom
 * return Int.MIN_VALUE rather than a real size.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorSliderSnippetType1Spacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
