/*
 * Sets only the horizontal sides, left and right, to the pico dimension in pixels, read per call.
 * Top and bottom return Int.MIN_VALUE rather than a pixel size.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorTransactionSnippetSpacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    /**
     * Both vertical sides are Int.MIN_VALUE, so only the pico side gaps carry real sizes.
     */
    override fun getTopSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
