package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.data.ColorData

/** Width/height values for the divider drawn under a row. */
const val DIVIDER_WIDTH_REGULAR = -1
const val DIVIDER_HEIGHT_REGULAR = 1

/** A divider colour that draws nothing. */
@JvmField
val DIVIDER_COLOR_NONE: ColorData? = null

/**
 * The divider drawn below a row: its width (-1 = full width), height in pixels, side padding
 * (a dimension id) and colour; with no colour no divider is drawn.
 */
data class SnippetConfigSeperator(
    val dividerWidth: Int = DIVIDER_WIDTH_REGULAR,
    val dividerHeight: Int = DIVIDER_HEIGHT_REGULAR,
    val horizontalPadding: Int = 0,
    val dividerColor: ColorData? = DIVIDER_COLOR_NONE
) {
    val showDivider: Boolean
        get() = dividerColor != null && dividerHeight > 0
}
