package app.utils

import app.location.LocationCacheManager

object AppUtils {
    /** The country of the current city, 0 when no city is known. */
    @JvmStatic
    fun getCountryId(): Int = LocationCacheManager.city?.countryId ?: 0
}
