package app.ui.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat

/** Reads the app's fonts from the theme. */
object FontUtils {

    /**
     * The font the theme sets for [attr] (e.g. fontFamilyMedium); the platform's medium sans-serif
     * when the theme sets none or it can't be loaded.
     */
    @JvmStatic
    fun getTypeface(context: Context, @AttrRes attr: Int): Typeface? {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            try {
                ResourcesCompat.getFont(context, value.resourceId)?.let { return it }
            } catch (e: Exception) {
                // Not a font resource: fall back below.
            }
        }
        return Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    /** The colour the theme sets for [attr] (e.g. colorControlActivated); black when it sets none. */
    @JvmStatic
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        // Read through a styled array: a theme colour that is a colour list (e.g. textColorPrimary)
        // gives its default colour.
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        return try { array.getColor(0, android.graphics.Color.BLACK) } finally { array.recycle() }
    }
}
