/*
 * Singleton event type that returns its fully qualified class name as its key.
 */
package app.actions.api

import app.events.EventType

object ZetaKeyProvider : EventType {
    override fun getKey(): String =
        ZetaKeyProvider::class.java.canonicalName
}
