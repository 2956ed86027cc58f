package shared.order.lib.core.events

import app.events.EventType

/** Event type carrying a home tab's floating view data (EventBus); key is this object's canonical class name. */
object FloatingViewDataEvent : EventType {
    override fun getKey(): String = FloatingViewDataEvent::class.java.canonicalName
}
