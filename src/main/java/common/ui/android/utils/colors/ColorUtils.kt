package common.ui.android.utils.colors

import android.graphics.Color

object ColorUtils {
    /** Parses "#RRGGBB" / "#AARRGGBB" (the # may be left out); anything unreadable gives black. */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.BLACK
        val c = color.trim()
        return try {
            Color.parseColor(if (c.startsWith("#")) c else "#$c")
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    /** Like [parseColor], but an unreadable colour gives [default]. */
    @JvmStatic
    fun parseColor(color: String?, default: Int): Int {
        if (color.isNullOrBlank()) return default
        val c = color.trim()
        return try {
            Color.parseColor(if (c.startsWith("#")) c else "#$c")
        } catch (e: IllegalArgumentException) {
            default
        }
    }
}
