// Stand-in for Google Play services' fused location (see LocationServices.kt).
package com.google.android.gms.location

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult?) {}
}
