package app.actions.api

import app.events.EventType

/** Event asking suggestion pages to drop a blank-state section: data is (TitleRvData?, tab id?). */
object RemoveItemEventKey : EventType {
    override fun getKey(): String {
        // Key is this object's canonical class name, unique per event type.
        return RemoveItemEventKey::class.java.canonicalName
    }
}
