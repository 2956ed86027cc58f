// Stand-in for Google Play services' fused location (see LocationServices.kt): the newest fix of the
// platform providers, and updates from every enabled provider.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient(private val context: Context) {
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private val locationManager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /** The newest last-known fix of the platform providers, or null when none has one. */
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() {
            val manager = locationManager ?: return Tasks.forResult(null)
            var best: Location? = null
            for (provider in manager.getProviders(true)) {
                val location = try {
                    manager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                } ?: continue
                if (best == null || location.time > best.time) best = location
            }
            return Tasks.forResult(best)
        }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        val manager = locationManager ?: return Tasks.forResult(null)
        removeLocationUpdates(callback)
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                callback.onLocationResult(LocationResult.create(listOf(location)))
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        listeners[callback] = listener
        for (provider in manager.getProviders(true)) {
            if (provider == LocationManager.PASSIVE_PROVIDER) continue
            try {
                manager.requestLocationUpdates(
                    provider, request.fastestInterval, 0f, listener, looper ?: Looper.getMainLooper()
                )
            } catch (e: SecurityException) {
                return Tasks.forException(e)
            }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        val listener = listeners.remove(callback)
        if (listener != null) locationManager?.removeUpdates(listener)
        return Tasks.forResult(null)
    }
}
