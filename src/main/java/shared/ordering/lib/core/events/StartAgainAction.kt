package shared.ordering.lib.core.events

import app.events.EventType

/**
 * Event-bus key asking an open page to load itself again.
 */
object StartAgainAction : EventType {
    override fun getKey(): String {
        // Key is this object's canonical class name, unique per event type.
        return StartAgainAction::class.java.canonicalName
    }
}
