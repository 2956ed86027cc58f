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
}
