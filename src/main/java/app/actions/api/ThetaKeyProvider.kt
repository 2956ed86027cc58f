/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.actions.api

import app.events.EventType

object ThetaKeyProvider : EventType{
    override fun getKey(): String =
        ThetaKeyProvider::class.java.canonicalName
}
