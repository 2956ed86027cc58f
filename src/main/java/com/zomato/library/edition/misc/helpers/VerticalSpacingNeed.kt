package com.zomato.library.edition.misc.helpers

import com.zomato.library.edition.R

/**
 * How much room an edition row leaves around itself, as dimension resource ids (0 = none).
 * [topSpaces]/[bottomSpaces] are the vertical gaps and [startSpaces]/[endSpaces] the side insets;
 * [topSpaceOnly] drops the bottom gap. The constants are the spacings the curator picks from.
 */
data class VerticalSpacingNeed(
    val topSpaces: Int = 0,
    val bottomSpaces: Int = 0,
    val startSpaces: Int = 0,
    val endSpaces: Int = 0,
    val topSpaceOnly: Boolean = false
) {
    companion object {
        @JvmField val SPACING_ZERO = VerticalSpacingNeed()
        @JvmField val NO_SPACING_HORIZONTAL = VerticalSpacingNeed(startSpaces = R.dimen.sushi_spacing_page_side, endSpaces = R.dimen.sushi_spacing_page_side)
        @JvmField val HORIZONTAL_CLOSE_ONLY = VerticalSpacingNeed(R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        @JvmField val TIGHT_HORIZONTAL = VerticalSpacingNeed(R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        @JvmField val SPACING_BASIC_HORIZONTAL = VerticalSpacingNeed(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        @JvmField val HORIZONTAL_MEDIUM = VerticalSpacingNeed(R.dimen.sushi_spacing_between, R.dimen.sushi_spacing_between, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        @JvmField val LOOSE_HORIZONTAL = VerticalSpacingNeed(R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        @JvmField val SPACING_SMALL = VerticalSpacingNeed(R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_micro)
        @JvmField val SPACING_SEPARATOR_SMALL = VerticalSpacingNeed(R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini)
        @JvmField val SPACING_BIG = VerticalSpacingNeed(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
    }
}
