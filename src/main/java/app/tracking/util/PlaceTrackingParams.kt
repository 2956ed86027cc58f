/*
 * Builds a flat string map describing the cached current place for tracking. Cell id, place id,
 * name and type are each added only when both the place and that field are non-null. city_id is
 * always added, followed by the common network params.
 */
package app.tracking.util

import app.location.LocationCacheManager
import app.auth.token.NetworkUtils

// Static utility containing a single public static method buildPlaceParams().

object PlaceTrackingParams {

    @JvmStatic
    fun buildPlaceParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()

        val locationCacheManager = LocationCacheManager

        // The place is read again before each field, and each read is null-checked on its own.
        val place = locationCacheManager.place
        if (place != null) {
            val cellId = place.placeCellId
            if (cellId != null) {
                hashMap.put("cell_id", cellId)
            }
        }

        val place2 = locationCacheManager.place
        if (place2 != null) {
            val placeId = place2.placeId
            if (placeId != null) {
                hashMap.put("place_id", placeId)
            }
        }

        val place3 = locationCacheManager.place
        if (place3 != null) {
            val placeName = place3.placeName
            if (placeName != null) {
                hashMap.put("place_name", placeName)
            }
        }

        val place4 = locationCacheManager.place
        if (place4 != null) {
            val placeType = place4.placeType
            if (placeType != null) {
                hashMap.put("place_type", placeType)
            }
        }

        // cityId is stringified, so the key is present even when no place is cached.
        hashMap.put("city_id", locationCacheManager.cityId.toString())
        // putAll runs last, so a common param with the same key, such as "city_id", replaces the
        // value set above.
        hashMap.putAll(NetworkUtils.getCommonParams())

        return hashMap
    }
}
