/*
 * Gets a single device location for a LocationView, starting with the fused provider's last known
 * fix and falling back to live updates bounded by a timeout. Every candidate passes through
 * processLocation. A valid one is delivered at once. Invalid ones are collected until
 * config.maxAttempts is reached or timeoutTask fires, and then resolveBestLocation picks one with
 * the configured filters. requestLocationSettings checks the device settings, shows a resolution
 * prompt when needed, and on success calls fetchLastLocation. While live updates are requested,
 * the fetcher also observes the process lifecycle, pausing updates on stop and restarting them on
 * resume.
 */
package com.library.zomato.ordering.location.gps

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.location.LocationCacheManager
import app.location.LocationCacheState
import app.location.core.LocationRequestConfig
import app.location.core.LocationView
import app.navigation.ActionHandlers
import app.utils.ActivityUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType

class DeviceLocationFetcher(
    private val config: LocationRequestConfig,
    private val communicator: LocationView
) : LifecycleObserver {
    /**
     * The `!!` means communicator.getContext() must be non-null when the fetcher is constructed,
     * or construction throws.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(communicator.getContext()!!)
    /**
     * Holds the candidates that failed validation, capped at config.maxAttempts by
     * hasRoomForMoreLocations. It is cleared every time a location is delivered or an error is
     * shown.
     */
    private val locations = ArrayList<Location>(config.maxAttempts)
    private val locationRequest: LocationRequest = LocationRequest().apply {
        // The timeout is spread across the attempts. For example, 10000 ms with 5 attempts gives a
        // 2000 ms interval and a 1000 ms fastest interval.
        val optimumTimeout = config.timeoutMillis / config.maxAttempts
        interval = optimumTimeout
        fastestInterval = optimumTimeout / 2
        priority = config.minAccuracy
    }
    /**
     * Created on the constructing thread's Looper, so timeoutTask runs on that thread.
     */
    private val handler = Handler()
    private var updatesRequested = false
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The `return` leaves onLocationResult itself because forEach is inline, so the rest
            // of a batch is skipped once processLocation reports the search complete.
            locationResult?.locations?.forEach { location ->
                if (processLocation(location, false)) {
                    return
                }
            }
        }
    }
    /**
     * Compared with LocationCacheManager.currentLocationMode when the settings check fails. A
     * match, together with fine permission and location mode on, skips the resolution prompt and
     * goes straight to fetchLastLocation.
     */
    var retryMarker: Int = Int.MIN_VALUE

    /**
     * Passing false to startLocationUpdates keeps the observer registered. The full timeout is
     * posted again because the stop handler removed the pending one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        if (updatesRequested) {
            startLocationUpdates(false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (updatesRequested) {
            // Passing false keeps updatesRequested and the observer registration intact, so the
            // next process resume restarts the updates.
            stopLocationUpdates(false)
        }
    }

    /**
     * Runs config.timeoutMillis after updates start unless stopLocationUpdates cancels it first.
     * Collected candidates take priority. With none collected, the cached last location is used
     * when location mode is on and fine permission is granted, and otherwise the loader is simply
     * hidden.
     */
    @SuppressLint("MissingPermission")
    private val timeoutTask: Runnable = Runnable {
        stopLocationUpdates()
        if (locations.isNotEmpty()) {
            resolveBestLocation()
        } else if (LocationCacheManager.isLocationModeOn
            && LocationCacheManager.hasFineLocationPermission()
        ) {
            // A null last location only hides the loader and reports nothing.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    communicator.onLocationReceived(location)
                    locations.clear()
                } ?: communicator.hideLoader()
            }
        } else {
            communicator.hideLoader()
        }
    }


    fun requestLocationSettings(activity: Activity) {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(communicator.getContext()!!)
        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            fetchLastLocation()
        }

        // Failures go three ways: a retry-marker match fetches the last location anyway, a
        // resolvable exception prompts or redirects, and anything else shows the exception
        // message.
        task.addOnFailureListener { exception ->
            if (retryMarker == LocationCacheManager.currentLocationMode
                && LocationCacheManager.hasFineLocationPermission()
                && LocationCacheManager.isLocationModeOn
            ) {
                fetchLastLocation()
            } else if (exception is ResolvableApiException) {
                try {
                    communicator.onLocationResolutionStarted()
                    // The counter rises on every resolvable failure, even when the activity is
                    // already destroyed. The search screen replaces the prompt from the 21st such
                    // failure on, but only while the navigator is attached.
                    ++LocationCacheState.cacheTimeout
                    AnalyticsTracker.track(AnalyticsEvent.builder().setEventName("retry_requested").setVar1("retry_requested_after_exception").setVar2(LocationCacheState.cacheTimeout.toString()).build(), "")
                    if (!ActivityUtils.isActivityDestroyed(activity)) {
                        // Past the retry limit, open location search instead of the settings prompt
                        if (ActionHandlers.activityNavigator?.isAttached() == true && LocationCacheState.cacheTimeout > 20) {
                            LocationCacheManager.getInstance().startSearch(
                                activity,
                                LocationSearchActivityStarterConfig(
                                    SearchType.DEFAULT, false, false, false, false, null, null, null, null,
                                    LocationSearchSource.NO_LOCATION, null, false, false, false, false, ResultType.EXTERNAL, false, null
                                )
                            )
                            LocationCacheState.cacheEnabled = true
                            AnalyticsTracker.track(AnalyticsEvent.builder().setEventName("retry_requested").setVar1("retry_requested_limit_reached").build(), "")
                        } else {
                            // config.maxAccuracy is passed as the request code, so the activity's
                            // result handler must match it.
                            exception.startResolutionForResult(activity, config.maxAccuracy)
                        }
                    }
                } catch (sendIntentException: IntentSender.SendIntentException) {
                    communicator.showErrorMessage(sendIntentException.message)
                    locations.clear()
                }
            } else {
                communicator.showErrorMessage(exception.message)
                locations.clear()
            }
        }

    }

    /**
     * Passing fromRequest=true means an invalid or null last location starts live updates instead
     * of ending the search.
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        communicator.showLoader()
        locations.clear()
        fusedLocationClient.lastLocation.addOnSuccessListener {
            processLocation(it, true)
        }
    }

    fun hasRoomForMoreLocations(): Boolean = locations.size < config.maxAttempts

    /**
     * The filters in config.locations are tried in order and the first non-null pick wins. If
     * config.locations is null or no filter picks anything, config.locationNotFoundErrorMessage is
     * shown. The list is cleared either way.
     */
    fun resolveBestLocation() {
        var location: Location? = null
        config.locations?.let {
            for (locationFilter in it) {
                location = locationFilter.selectBestLocation(locations)
                if (location != null) break
            }
        }
        location?.apply {
            communicator.onLocationReceived(this)
            locations.clear()
        } ?: kotlin.run {
            communicator.showErrorMessage(config.locationNotFoundErrorMessage)
            locations.clear()
        }
    }

    // Returns true once the search has finished and no further locations are needed
    fun processLocation(location: Location?, fromRequest: Boolean): Boolean {
        // Trace with maxAttempts 3. An invalid last fix makes the size 1 and starts updates. An
        // invalid update makes the size 2 and the method returns false without acting. A third
        // invalid update leaves no room, so updates stop and the best of the three is resolved.
        var searchComplete = false
        val isValidLocation = config.locationValidator.isValid(location)
        if (isValidLocation) {
            stopLocationUpdates()
            location?.let {
                communicator.onLocationReceived(location)
                locations.clear()
            }
            searchComplete = true
        } else if (hasRoomForMoreLocations()) {
            // A null location is not stored, but with fromRequest true it still starts updates.
            location?.let { locations.add(location) }

            if (hasRoomForMoreLocations() && fromRequest) {
                startLocationUpdates(true)
            } else if (!hasRoomForMoreLocations()) {
                stopLocationUpdates()
                resolveBestLocation()
                searchComplete = true
            }
        } else {
            // Reached when the list is already full. The new location is dropped and the collected
            // ones are resolved.
            stopLocationUpdates()
            resolveBestLocation()
            searchComplete = true
        }
        return searchComplete
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates(resetLocationUpdates: Boolean) {
        if (resetLocationUpdates) {
            // Resume and stop handling is active only while this observer is registered. It is
            // added before updatesRequested is set, so the initial resume event starts nothing.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            updatesRequested = true
        }
        // The expiration makes the fused provider end the request on its own after the same
        // timeout that timeoutTask enforces.
        locationRequest.setExpirationDuration(config.timeoutMillis)
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        handler.postDelayed(timeoutTask, config.timeoutMillis)
    }

    /**
     * The default true resets the requested state and stops lifecycle observation. False only
     * pauses the updates and cancels the timeout, so delivery paths must call it with the default
     * to avoid a later restart on resume.
     */
    fun stopLocationUpdates(resetUpdatesRequestedStateRequired: Boolean = true) {
        if (resetUpdatesRequestedStateRequired) {
            updatesRequested = false
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
        fusedLocationClient.removeLocationUpdates(locationCallback)
        // Cancelling the pending timeout stops it from firing after a result has already been
        // delivered.
        handler.removeCallbacks(timeoutTask)
    }
}
