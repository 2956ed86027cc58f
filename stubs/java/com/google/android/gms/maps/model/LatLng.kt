// Stand-in for Google Maps' LatLng (com.google.android.gms:play-services-maps), which Maven Central
// does not serve: an immutable coordinate pair, latitude clamped to [-90, 90] and longitude wrapped
// into [-180, 180) like the real class.
package com.google.android.gms.maps.model

import java.io.Serializable

class LatLng(latitude: Double, longitude: Double) : Serializable {
    @JvmField
    val latitude: Double = Math.max(-90.0, Math.min(90.0, latitude))

    @JvmField
    val longitude: Double =
        if (-180.0 <= longitude && longitude < 180.0) longitude else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?): Boolean =
        other is LatLng && other.latitude == latitude && other.longitude == longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "lat/lng: ($latitude,$longitude)"
}
