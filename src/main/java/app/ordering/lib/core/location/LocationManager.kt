package app.ordering.lib.core.location

import app.location.LocationCacheManager
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * The user's current location as the ordering screens report it: whether one is known, and its
 * coordinates, city and delivery zone.
 */
object LocationManager {

    fun hasLocationData(): Boolean = runCatching { LocationCacheManager.getInstance().location }.getOrNull() != null

    fun getLocationData(): LocationData = LocationData(runCatching { LocationCacheManager.getInstance().location }.getOrNull())

    class LocationData(private val location: ZomatoLocation?) {
        val coordinates = Coordinates(location?.getLatitude() ?: 0.0, location?.getLongitude() ?: 0.0)
        fun getCityId(): Int = location?.cityId ?: 0
        fun getZoneId(): Int = location?.deliverySubzoneAliasId ?: 0
    }

    class Coordinates(val latitude: Double, val longitude: Double)
}
