package app.ordering.library.core.events

import app.events.EventType

/**
 * Bus key of the rider rating sheet's close event (posted when the sheet is cancelled or dismissed).
 */
object ActionTypes : EventType {
    override fun getKey(): String {
        // Key is this object's canonical class name, unique per event type.
        return ActionTypes::class.java.canonicalName
    }
}
