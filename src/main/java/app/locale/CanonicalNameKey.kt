/*
 * Event type singleton whose key is its own class's canonical name.
 */
package app.locale

import app.events.EventType

object CanonicalNameKey : EventType {
    override fun getKey(): String {
        return CanonicalNameKey::class.java.canonicalName
    }
}
