/*
 * Singleton event type keyed by its own fully qualified class name.
 */
package app.actions.api

import app.events.EventType

object BetaKeyProvider : EventType{
    override fun getKey(): String =
        BetaKeyProvider::class.java.canonicalName
}
