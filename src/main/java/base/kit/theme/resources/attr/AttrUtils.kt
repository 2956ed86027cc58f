package base.kit.theme.resources.attr

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Reads theme attributes. */
object AttrUtils {
    /** The color a theme attribute points at (a color value or a color resource); 0 when unset. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
