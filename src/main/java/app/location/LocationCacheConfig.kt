/*
 * Reads two Remote Config values, a distance threshold and a cache switch, once, on first access
 * of this object.
 */
package app.location

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object LocationCacheConfig {

    private val distanceThreshold: Long = FirebaseRemoteConfig.getInstance().getLong("location_cache_distance_threshold")

    private val useLocationCache: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("location_cache_use_location_cache")
}
