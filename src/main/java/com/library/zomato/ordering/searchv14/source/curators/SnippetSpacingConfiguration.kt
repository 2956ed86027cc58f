/*
 * Holds four dimension resource IDs and resolves each to a pixel offset through ResourceUtils
 * whenever its spacing getter is called. The values are therefore looked up on each call rather
 * than at construction.
 */
package com.library.zomato.ordering.searchv14.source.curators

import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class SnippetSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {
    override fun getLeftSpacing(): Int
        = ResourceUtils.getDimensionPixelOffset(spacingLeft)
    override fun getRightSpacing(): Int
        = ResourceUtils.getDimensionPixelOffset(spacingRight)
    override fun getTopSpacing(): Int
        = ResourceUtils.getDimensionPixelOffset(spacingTop)
    override fun getBottomSpacing(): Int
        = ResourceUtils.getDimensionPixelOffset(spacingBottom)
}
