package com.zomato.library.edition.misc.helpers

/** Dimension ids that replace the top and bottom gaps of a [SpacingConfig] (0 keeps the gap). */
data class SpacingOverlap(
    val topSide: Int = 0,
    val bottomSide: Int = 0
)
