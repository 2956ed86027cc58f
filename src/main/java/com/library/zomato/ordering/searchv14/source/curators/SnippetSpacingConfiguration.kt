package com.library.zomato.ordering.searchv14.source.curators

import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Takes dimension resource ids, not pixels. Each getter resolves its id to a pixel offset on every
 * read, so values follow the current resources.
 */
class SnippetSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(spacingLeft)
    override val rightSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(spacingRight)
    override val topSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(spacingTop)
    override val bottomSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(spacingBottom)
}
