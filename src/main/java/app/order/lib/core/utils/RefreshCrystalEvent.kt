package app.order.lib.core.utils

import app.events.EventType

/**
 * Posted when the order tracking page should reload (for example after an action elsewhere changed the order).
 */
object RefreshCrystalEvent : EventType {
    override fun getKey(): String = RefreshCrystalEvent::class.java.canonicalName
}
