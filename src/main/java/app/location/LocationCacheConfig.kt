package app.location

import f.k.c.z.h

/**
 * Both values are read once, when this object is first accessed.
 */
internal object LocationCacheConfig {

    private val distanceThreshold: Long = h.d().e("location_cache_distance_threshold")

    private val useLocationCache: Boolean = h.d().c("location_cache_use_location_cache")
}
