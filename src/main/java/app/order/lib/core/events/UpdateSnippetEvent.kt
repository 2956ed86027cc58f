package app.order.lib.core.events

import app.events.EventType

/**
 * Posted when an API answer carries a new version of a snippet; the event's data says which
 * snippet and what to show.
 */
object UpdateSnippetEvent : EventType {
    override fun getKey(): String = UpdateSnippetEvent::class.java.canonicalName
}
