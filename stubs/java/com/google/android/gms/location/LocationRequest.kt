// Stand-in for Google Play services' fused location (see LocationServices.kt).
package com.google.android.gms.location

class LocationRequest {
    var interval: Long = 3_600_000L
    var fastestInterval: Long = 600_000L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    var expirationDuration: Long = Long.MAX_VALUE
        private set

    fun setExpirationDuration(millis: Long): LocationRequest {
        expirationDuration = millis
        return this
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
    }
}
