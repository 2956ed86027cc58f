package app.actions.api

import app.events.EventType

object EpsilonOneKeyProvider : EventType {
    /**
     * Key is this object's canonical class name, so it is unique per provider.
     */
    override val key: String
        get() = EpsilonOneKeyProvider::class.java.canonicalName
}
