package com.zomato.commons.common

/** CleverTap payloads built by the app. */
class CleverTapEvent {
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

    /** The event's name (empty for a bare payload holder). */
    var name: String = ""
        private set
    private val eventProperties = LinkedHashMap<String, Any>()

    constructor()

    constructor(name: String) {
        this.name = name
    }

    /** Adds one event property; a null value is left out. */
    fun addProperty(key: String, value: Any?): CleverTapEvent {
        if (value != null) eventProperties[key] = value
        return this
    }

    fun getProperties(): Map<String, Any> = LinkedHashMap(eventProperties)
}
