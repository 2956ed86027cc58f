package app.base.commons.perf

import android.os.SystemClock

/** Start times of named performance traces (e.g. "open_menu_page"); a page reads its trace's start when it shows. */
object TraceUtils {
    private val starts = HashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        synchronized(starts) { starts[name] = SystemClock.elapsedRealtime() }
    }
}
