// Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location,
// which Maven Central does not serve). It is built on the platform's android.location
// LocationManager: fixes come from the device's GPS and network providers.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context?): FusedLocationProviderClient =
        FusedLocationProviderClient(context!!.applicationContext ?: context)

    @JvmStatic
    fun getSettingsClient(context: Context?): SettingsClient =
        SettingsClient(context!!.applicationContext ?: context)
}
