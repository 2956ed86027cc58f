package app.analytics

import com.zomato.commons.logging.ZCrashLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event tracker: every event sent is kept in a bounded in-memory log (newest last),
 * handed to the registered listeners (the uploaders) and left as a crash-log breadcrumb.
 */
object AnalyticsTracker {

    private const val LOG_SIZE = 200

    fun interface Listener {
        fun onEvent(event: AnalyticsEvent, source: String?)
    }

    private val log = ArrayDeque<AnalyticsEvent>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The events sent so far (at most the last 200), oldest first. */
    @JvmStatic
    fun recentEvents(): List<AnalyticsEvent> = synchronized(log) { log.toList() }

    @JvmStatic
    fun track(event: AnalyticsEvent?, source: String?) {
        if (event == null) return
        synchronized(log) {
            if (log.size == LOG_SIZE) log.removeFirst()
            log.addLast(event)
        }
        ZCrashLogger.d("event " + event.eventName)
        for (l in listeners) l.onEvent(event, source)
    }

    /** Same as [track]. */
    @JvmStatic
    fun sendEvent(event: AnalyticsEvent?, source: String?) = track(event, source)
}
