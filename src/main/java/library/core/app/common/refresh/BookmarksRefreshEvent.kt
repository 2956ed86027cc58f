package library.core.app.common.refresh

import app.events.EventType

/** Posted when the user's bookmark collections changed (no data). */
object BookmarksRefreshEvent : EventType {
    override fun getKey(): String = BookmarksRefreshEvent::class.java.canonicalName
}
