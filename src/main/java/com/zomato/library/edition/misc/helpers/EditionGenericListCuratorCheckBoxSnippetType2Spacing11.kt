/*
 * Gives base spacing on left and right and extra spacing on top. Each getter converts its
 * dimension resource to whole pixels when called, and nothing is cached.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorCheckBoxSnippetType2Spacing11 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * The bottom returns Int.MIN_VALUE instead of a pixel amount, unlike the other three sides.
     */
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
