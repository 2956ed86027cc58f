package app.eventkeys

import app.events.EventType

/**
 * Posted when a leaderboard page loads, with the (tab id, tab title) pair it shows.
 */
object LeaderBoardTabChangedKey : EventType {
    override fun getKey(): String {
        // Key is this object's canonical class name, unique per event type.
        return LeaderBoardTabChangedKey::class.java.canonicalName
    }
}
