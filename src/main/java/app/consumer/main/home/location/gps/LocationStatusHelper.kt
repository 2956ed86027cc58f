package app.consumer.main.home.location.gps

import app.location.LocationCacheManager

/** Why the device can or cannot give a location, as sent with location fetch failures. */
object LocationStatusHelper {
    /**
     * "permission_denied" without the fine location permission, "location_off" when the
     * device's location mode is off, "enabled" otherwise.
     */
    @JvmStatic
    fun getStatus(): String = when {
        !LocationCacheManager.hasFineLocationPermission() -> "permission_denied"
        !LocationCacheManager.isLocationModeOn -> "location_off"
        else -> "enabled"
    }
}
