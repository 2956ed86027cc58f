package app.ui.color

import common.ui.android.utils.colors.ColorUtils

/** This "#RRGGBB" / "#AARRGGBB" colour as an int, or [default] when it is missing or unreadable. */
fun String?.getColorOrDefault(default: Int): Int = ColorUtils.parseColor(this, default)
