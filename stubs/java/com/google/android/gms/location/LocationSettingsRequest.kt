// Stand-in for Google Play services' fused location (see LocationServices.kt).
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val requests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder {
            requests.add(request)
            return this
        }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(ArrayList(requests))
    }
}
