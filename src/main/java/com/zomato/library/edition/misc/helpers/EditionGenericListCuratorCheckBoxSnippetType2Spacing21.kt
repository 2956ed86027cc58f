/*
 * Gives a list item base spacing on left and right and loose spacing on top, each resolved to
 * pixels through ResourceUtils every time a getter runs.
 */
package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionGenericListCuratorCheckBoxSnippetType2Spacing21 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * The bottom is Int.MIN_VALUE rather than 0, so it cannot be mistaken for a real zero gap.
     */
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
