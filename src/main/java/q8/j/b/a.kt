package q8.j.b

import android.content.Context
import androidx.core.content.ContextCompat

/** Obfuscated name of androidx ContextCompat: b(context, id) is getColor, a(context, permission) checkSelfPermission. */
open class a : ContextCompat() {
    companion object {
        @JvmStatic
        fun b(context: Context?, id: Int): Int = if (context == null) 0 else ContextCompat.getColor(context, id)

        @JvmStatic
        fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
    }
}
