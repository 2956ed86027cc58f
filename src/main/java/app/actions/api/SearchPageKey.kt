/*
 * Event type keyed by its canonical name, app.actions.api.SearchPageKey.
 */
package app.actions.api

import app.events.EventType

object SearchPageKey : EventType {
    override fun getKey(): String {
        return SearchPageKey::class.java.canonicalName
    }
}
