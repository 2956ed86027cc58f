package app.order.lib.core.utils

import app.events.EventType

/**
 * Posted when an order changed (placed, paid, cancelled) so the pages showing it reload.
 */
object RefreshOrderEvent : EventType {
    override fun getKey(): String = RefreshOrderEvent::class.java.canonicalName
}
