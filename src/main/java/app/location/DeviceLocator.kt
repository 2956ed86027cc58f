package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.location.core.LocationRequestConfig
import app.location.core.LocationValidator
import app.location.core.LocationView
import com.application.zomato.app.ZomatoApp
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher

/**
 * The app's device-location fetch (ZomatoApp's locationFetcher and checkPlayServicesAndLocate).
 * With Play services the fused [DeviceLocationFetcher] runs; without them the fix comes from the
 * platform [LocationManager]. Every fix goes to the app's location listeners
 * (ZomatoApp.locationListener, among them ZomatoLocationManager).
 */
object DeviceLocator : LocationView {

    /** The fused fetcher: up to 3 fixes within 10 s, the first with a known accuracy wins. */
    val fetcher: DeviceLocationFetcher by lazy {
        DeviceLocationFetcher(
            LocationRequestConfig(
                MAX_ATTEMPTS, TIMEOUT_MILLIS, HIGH_ACCURACY_PRIORITY, SETTINGS_REQUEST_CODE,
                object : LocationValidator {
                    override fun isValid(location: Location?): Boolean = location != null && location.hasAccuracy()
                },
                null,
                "Could not find your location"
            ),
            this
        )
    }

    private var platformListener: LocationListener? = null

    private val platformTimeoutHandler = Handler(Looper.getMainLooper())

    /**
     * The last fix of the device for the app's listeners, with no activity at hand: the fused
     * fetcher when Play services are present, else the platform providers (as [locate] chooses).
     */
    fun fetchLastLocation() {
        val context = ZomatoApp.getInstance()
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            fetcher.fetchLastLocation()
        } else {
            locateWithPlatform(context)
        }
    }

    /** Locates the device from [activity]: fused when Play services are present, else the platform. */
    fun locate(activity: Activity) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            fetcher.requestLocationSettings(activity)
        } else {
            locateWithPlatform(activity.applicationContext)
        }
    }

    /**
     * The newest last-known fix of the enabled providers goes out at once; without one, the first
     * update of an enabled provider does. With no provider enabled the listeners hear that no
     * location was fetched.
     */
    @SuppressLint("MissingPermission")
    fun locateWithPlatform(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val providers = manager?.getProviders(true)?.filter { it != LocationManager.PASSIVE_PROVIDER }.orEmpty()
        if (manager == null || providers.isEmpty()) {
            forEachListener { it.onLocationNotFetched() }
            return
        }
        try {
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) {
                onLocationReceived(last)
                return
            }
            platformListener?.let { manager.removeUpdates(it) }
            platformTimeoutHandler.removeCallbacksAndMessages(null)
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    manager.removeUpdates(this)
                    platformTimeoutHandler.removeCallbacksAndMessages(null)
                    platformListener = null
                    onLocationReceived(location)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            platformListener = listener
            manager.requestLocationUpdates(providers.first(), 0L, 0f, listener, Looper.getMainLooper())
            platformTimeoutHandler.postDelayed({
                if (platformListener === listener) {
                    manager.removeUpdates(listener)
                    platformListener = null
                    forEachListener { it.onLocationNotFetched() }
                }
            }, TIMEOUT_MILLIS)
        } catch (e: SecurityException) {
            forEachListener { it.onLocationFailed(e.message) }
        }
    }

    override fun onLocationReceived(location: Location) {
        forEachListener { it.onLocationReceived(location) }
    }

    override fun showErrorMessage(message: String?) {
        forEachListener { it.onLocationFailed(message) }
    }

    override fun getContext(): Context? = ZomatoApp.getInstance()

    override fun showLoader() {}

    override fun hideLoader() {}

    override fun showError() {}

    private inline fun forEachListener(action: (app.location.tracking.LocationChangeListener) -> Unit) {
        for (listener in ArrayList(ZomatoApp.getInstance().locationListener.listeners)) action(listener)
    }

    private const val MAX_ATTEMPTS = 3
    private const val TIMEOUT_MILLIS = 10_000L
    /** LocationRequest.PRIORITY_HIGH_ACCURACY. */
    private const val HIGH_ACCURACY_PRIORITY = 100
    private const val SETTINGS_REQUEST_CODE = 1001
}
