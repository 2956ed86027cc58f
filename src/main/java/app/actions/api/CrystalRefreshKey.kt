/*
 * Event-bus key: getKey returns "app.actions.api.CrystalRefreshKey", this object's canonical class
 * name.
 */
package app.actions.api

import app.events.EventType

object CrystalRefreshKey : EventType {
    override fun getKey(): String {
        return CrystalRefreshKey::class.java.canonicalName
    }
}
