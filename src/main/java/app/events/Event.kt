/*
 * Immutable message pairing an event type with an optional untyped payload.
 */
package app.events

data class Event(
    val type: EventType,
    val data: Any? = null
)
