package q8.j.b.c

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Obfuscated name of androidx ResourcesCompat: a(context, id) is getFont. */
object h {
    @JvmStatic
    fun a(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
