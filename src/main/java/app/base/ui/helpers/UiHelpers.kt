package app.base.ui.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Small view-layer helpers the routers use. */
object UiHelpers {

    /** The item at [index], or null when the list is null or too short. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? =
        if (list == null || index < 0 || index >= list.size) null else list[index]

    /** The activity behind [context], unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
