package shared.platform.ui.recycler.lifecycle.cache

import java.util.concurrent.ConcurrentHashMap

/** State a page's list items keep while the page lives (e.g. a card's carousel position), by key. */
object ScreenCache {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any) {
        values[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = values[key]

    /** Forgets everything: the page that kept it is gone. */
    @JvmStatic
    fun clear() = values.clear()
}
