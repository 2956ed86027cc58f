package app.ordering.library.feature.events

import app.events.EventType

/** The event a menu tab listens to for a bookmark's new state (its data: the Boolean state). */
object BookmarkUpdateEvent : EventType {
    override fun getKey(): String = BookmarkUpdateEvent::class.java.canonicalName
}
