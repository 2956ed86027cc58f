package shared.lib.analytics.tracking

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Event tracking of the payment screens. Events are kept in memory (newest last) for whoever
 * reads them; nothing is sent anywhere.
 */
object ListUtils {

    data class Event(val name: String, val var1: String?, val var2: String?, val var3: String?, val var4: String?)

    @JvmField
    val events: MutableList<Event> = CopyOnWriteArrayList()

    @JvmStatic
    fun trackEvent(name: String, var1: String?, var2: String?, var3: String?, var4: String?) {
        events.add(Event(name, var1, var2, var3, var4))
    }
}
