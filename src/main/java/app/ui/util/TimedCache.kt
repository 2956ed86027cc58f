package app.ui.util

import java.util.LinkedHashMap

class TimedCache(val maxAge: Long) {
    companion object {
        const val DEFAULT_TTL = 500L
    }
    /**
     * LinkedHashMap keeps insertion order, so iteration starts at the oldest inserted key.
     */
    val entries = LinkedHashMap<String, Long>()

    /** Runs [block] unless [key] last ran less than [maxAge] ms ago; a run is recorded for [key]. */
    fun throttle(key: String, block: () -> Unit) {
        val now = System.currentTimeMillis()
        val last = entries[key]
        if (last != null && now - last < maxAge) return
        entries.remove(key)
        entries[key] = now
        block()
    }

    /** Forgets [key]'s last run, so its next [throttle] runs at once. */
    fun reset(key: String) {
        entries.remove(key)
    }
}
