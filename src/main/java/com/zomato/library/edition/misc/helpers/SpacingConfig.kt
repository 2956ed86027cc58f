package com.zomato.library.edition.misc.helpers

import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * The spacing of one edition row in pixels, worked out from a [VerticalSpacingNeed]:
 * [horizontalSpacingNeed] ALL_AROUND adds the page-side inset where the need has none,
 * [spacingOverlap] replaces the top/bottom gaps, [extraSpace] (pixels) is added on top,
 * [startSpaceOnly] drops the end inset. [separatorConfig] and [shouldSkipParentHorizontalMargins]
 * are read by the list decoration. [startSpaces] / [endSpaces] (pixels), when given, replace the
 * start / end insets.
 */
class SpacingConfig(
    val verticalSpacingNeed: VerticalSpacingNeed = VerticalSpacingNeed.SPACING_ZERO,
    val horizontalSpacingNeed: HorizontalSpacingNeeds = HorizontalSpacingNeeds.NONE,
    val spacingOverlap: SpacingOverlap? = null,
    val separatorConfig: SnippetConfigSeperator? = null,
    val shouldSkipParentHorizontalMargins: Boolean = false,
    val extraSpace: Int = 0,
    val startSpaceOnly: Boolean = false,
    val startSpaces: Int? = null,
    val endSpaces: Int? = null
) : SpacingConfiguration {

    private fun px(dimenId: Int): Int = if (dimenId == 0) 0 else ResourceUtils.getDimensionPixelSize(dimenId)

    private fun side(dimenId: Int): Int =
        if (dimenId == 0 && horizontalSpacingNeed == HorizontalSpacingNeeds.ALL_AROUND) {
            ResourceUtils.getDimensionPixelSize(com.zomato.library.edition.R.dimen.sushi_spacing_page_side)
        } else {
            px(dimenId)
        }

    override fun getLeftSpacing(): Int = startSpaces ?: side(verticalSpacingNeed.startSpaces)

    override fun getRightSpacing(): Int = if (startSpaceOnly) 0 else endSpaces ?: side(verticalSpacingNeed.endSpaces)

    override fun getTopSpacing(): Int {
        val overlap = spacingOverlap?.topSide ?: 0
        return (if (overlap != 0) px(overlap) else px(verticalSpacingNeed.topSpaces)) + extraSpace
    }

    override fun getBottomSpacing(): Int {
        if (verticalSpacingNeed.topSpaceOnly) return 0
        val overlap = spacingOverlap?.bottomSide ?: 0
        return if (overlap != 0) px(overlap) else px(verticalSpacingNeed.bottomSpaces)
    }
}
