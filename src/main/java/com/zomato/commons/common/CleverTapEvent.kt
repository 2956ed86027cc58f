package com.zomato.commons.common

/** CleverTap payloads built by the app. */
class CleverTapEvent {
    /** The event's name, as CleverTap records it; empty for a bare payload. */
    var eventName: String = ""

    /** The event's properties, in the order they were added. */
    val properties = LinkedHashMap<String, Any>()

    constructor()

    constructor(eventName: String) {
        this.eventName = eventName
    }

    /** A user-profile update: each setter adds one profile property and returns the map. */
    class ProfilePropertiesMap {
        private val properties = LinkedHashMap<String, Any>()

        fun identity(userId: Any?): ProfilePropertiesMap = put("Identity", userId)
        fun currentLat(latitude: Double?): ProfilePropertiesMap = put("current_lat", latitude)
        fun currentLon(longitude: Double?): ProfilePropertiesMap = put("current_lon", longitude)
        fun placeId(placeId: String?): ProfilePropertiesMap = put("place_id", placeId)
        fun cityId(cityId: Int): ProfilePropertiesMap = put("city_id", cityId)

        fun toMap(): Map<String, Any> = LinkedHashMap(properties)

        private fun put(key: String, value: Any?): ProfilePropertiesMap {
            if (value != null) properties[key] = value
            return this
        }

        fun email(email: String?): ProfilePropertiesMap = put("Email", email)
        fun name(name: String?): ProfilePropertiesMap = put("Name", name)
    }

    /** Adds one property; a null value is left out. */
    fun addProperty(key: String, value: Any?): CleverTapEvent {
        if (value != null) properties[key] = value
        return this
    }

    /** Adds every non-null entry of the map. */
    fun addProperties(map: Map<String, Any?>?): CleverTapEvent {
        map?.forEach { (k, v) -> addProperty(k, v) }
        return this
    }
}
