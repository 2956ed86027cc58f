/*
 * Sets only the left and the top, both to the extra dimension in pixels, read per call. Right and
 * bottom return Int.MIN_VALUE rather than a size.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorGridSnippetSpacing23 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    /**
     * The right side is Int.MIN_VALUE, so the left gap has no matching right one.
     */
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
