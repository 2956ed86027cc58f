/*
 * Event type whose key is this object's canonical class name.
 */
package app.edition.interaction

import app.events.EventType

object ClassNameKey: EventType {
    override fun getKey(): String= this::class.java.canonicalName
}
