package shared.ordering.lib.core.events

import app.events.EventType

/**
 * Event-bus key of a page refresh request (for example a scratched reward card).
 */
object RefreshHomeAction : EventType {
    override fun getKey(): String {
        // Key is this object's canonical class name, unique per event type.
        return RefreshHomeAction::class.java.canonicalName
    }
}
