// Stand-in for Google Play services' fused location (see LocationServices.kt): the settings satisfy
// a request when the platform has location switched on and a GPS or network provider enabled;
// otherwise the failure is resolvable through the system's location settings.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient(private val context: Context) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val enabled = manager != null && manager.isLocationEnabled &&
            (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        return if (enabled) Tasks.forResult(LocationSettingsResponse())
        else Tasks.forException(ResolvableApiException(Status(RESOLUTION_REQUIRED)))
    }

    companion object {
        const val RESOLUTION_REQUIRED = 6
    }
}
