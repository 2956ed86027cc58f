/*
 * Runs a location screen that offers two paths: detecting the device's position, or searching for
 * a place by hand. A tap on either button goes through LocationClickListener into
 * requestCurrentLocation or openLocationSearch. Detection first secures the fine-location
 * permission and the location settings, and their outcomes return through
 * onRequestPermissionsResult and onActivityResult. It then registers this fragment as a
 * device-location observer with LocationCacheManager. A fix arriving in onLocationUpdated is
 * turned into an address by LocationRepositoryImpl, and a good address is stored back in
 * LocationCacheManager. Analytics events mark each step, while setLoading and showLocationError
 * keep the button and progress view in step with the outcome.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.actions.api.AnalyticsHelper
import app.analytics.AnalyticsEvent
import app.auth.token.NetworkUtils
import app.core.ui.dialogs.PermissionDialogHelper
import app.http.Callback
import app.location.LocationCacheManager
import app.location.LocationObserver
import app.location.LocationPageTracker
import app.location.api.LocationRepositoryImpl
import app.location.api.LocationResult2
import app.perf.trace.PerfTraceRecorder
import app.utils.ActivityUtils
import app.core.basics.permissions.PermissionHelper as PermissionRequester
import app.resources3.ResourceUtils
import app.tracing.TraceManager
import app.analytics.AnalyticsTracker
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.ZButton

class HomeLocationFragment : LazyStubFragment(), LocationObserver {
    /**
     * Wall-clock start of a detection, set in requestCurrentLocation and subtracted in
     * onLocationUpdated; it stays 0 until the first request is made.
     */
    var requestStartTime = 0L
    /**
     * Analytics event names for this screen; each one is sent together with pageName.
     */
    val pageLoadedEvent = "LocationPermissionPageLoaded"
    val currentLocationTappedEvent = "LocationPermissionCurrentLocationTapped"
    val manualLocationTappedEvent = "LocationPermissionManualLocationTapped"
    val geoCodeFetchedEvent = "LocationPermissionGeoCodeAPIFetched"
    val geoCodeFailedEvent = "LocationPermissionGeoCodeAPIFailed"

    /**
     * Read from LocationPageTracker on every access rather than cached.
     */
    val pageName: String
        get() = LocationPageTracker.getPageName()

    override fun getLayoutResourceId(): Int = 2131558841

    override fun shouldShowZalvorixInFragment(): Boolean = false

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Both listeners hold this fragment as their target, which LocationClickListener casts
        // back to reach its members.
        requireView().findViewById<ZButton>(R.id.use_location_button)
            .setOnClickListener(LocationClickListener(LocationClickListener.TYPE_USE_LOCATION, this))
        requireView().findViewById<ZButton>(R.id.select_manually)
            .setOnClickListener(LocationClickListener(LocationClickListener.TYPE_SELECT_LOCATION, this))
        // The page-loaded event is sent on every inflation of the view, so a recreated view
        // reports it again.
        val builder = AnalyticsEvent.builder()
        builder.eventName = pageLoadedEvent
        builder.pageName = pageName
        AnalyticsTracker.trackEvent(builder.build(), "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving after the fragment is detached are dropped, since the branches below
        // touch the view and the activity.
        if (!isAdded) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the only one handled here. RESULT_OK restarts the whole detection
        // through requestCurrentLocation. A resultCode that LocationCacheManager deems usable
        // starts fetching directly. A cancel falls back to the manual search, and anything else
        // only clears the spinner.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                requestCurrentLocation()
            } else if (LocationCacheManager.isLocationUsable(resultCode)) {
                LocationCacheManager.getInstance().startLocationFetch()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                openLocationSearch()
                setLoading(false)
            } else {
                setLoading(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the first creation only; a recreation with saved state leaves the page as it is.
        if (savedInstanceState == null) openLocationSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here keeps device-location callbacks from reaching a fragment whose view
        // is gone.
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    override fun onLocationUpdated(deviceLocation: Location) {
        // Example: a request started at 1000 ms and an update at 3500 ms gives 2500, which is
        // later sent as var 17.
        val elapsedRequestTIme = System.currentTimeMillis() - requestStartTime
        // Stops the detection trace as a success; onLocationError stops the same trace as a
        // failure.
        PerfTraceRecorder.stopTrace("LOCATION_DETECTION_NEW_INSTALL", true)
        // Turns the device fix into an address, passing the coordinates, the fix accuracy
        // truncated to an Int, the fix time as a string and the currently cached location.
        LocationRepositoryImpl().fetchLocation(
            ZLatLng(deviceLocation.latitude, deviceLocation.longitude),
            0,
            true,
            true,
            deviceLocation.accuracy.toInt(),
            deviceLocation.time.toString(),
            true,
            0,
            false,
            LocationCacheManager.currentLocation,
            null,
            null,
            null,
            null,
            null,
            null,
            callback = object : Callback<LocationResult2> {
                override fun onSuccess(result: LocationResult2) {
                    // The answer can arrive after the fragment is detached; in that case it is
                    // ignored.
                    if (!isAdded) {
                        return
                    }
                    if (result.success) {
                        val response = result.locationResult
                        if (response != null) {
                            val location = response.location
                            // Only a "success" status with a non-null location counts as a result;
                            // it is logged with the place, address and entity fields plus the raw
                            // fix data and the elapsed time.
                            if (result.locationResult?.status == "success" && location != null) {
                                val builder = AnalyticsHelper.eventBuilder()
                                builder.eventName = geoCodeFetchedEvent
                                builder.pageName = pageName
                                builder.var2 = location.place?.placeId ?: ""
                                builder.var3 = location.place?.placeType ?: ""
                                builder.setVar(7, location.place?.placeCellId ?: "")
                                builder.setVar(8, location.addressId.toString())
                                builder.setVar(9, location.locationId?.toString() ?: "")
                                builder.setVar(10, location.entityId.toString())
                                builder.setVar(11, location.entityType)
                                builder.setVar(13, deviceLocation.time.toString())
                                builder.setVar(14, deviceLocation.accuracy.toString())
                                builder.setVar(15, deviceLocation.altitude.toString())
                                builder.setVar(16, LocationCacheManager.getVerticalAccuracy(deviceLocation).toString())
                                builder.setVar(17, elapsedRequestTIme.toString())
                                AnalyticsTracker.trackEvent(builder.build(), "")
                                // Storing the address in LocationCacheManager is the success
                                // outcome; this path does not clear the spinner.
                                LocationCacheManager.getInstance().setLocation(location, LocationSearchSource.APP_LAUNCH.source)
                                return
                            }
                            // A result that is present but not successful reports its title, or
                            // its status when the title is null, and then takes the common failure
                            // path.
                            trackGeoCodeFailure(result.errorErrorCode, result.locationResult?.title ?: result.locationResult?.status)
                            onFailure(null)
                            return
                        }
                    }
                    // Reached when success is false or no locationResult came back; both cases
                    // report the error code and message.
                    trackGeoCodeFailure(result.errorErrorCode, result.errorMessage)
                    onFailure(null)
                }

                // Shared end of every failure path, including the ones above that call it with
                // null.
                override fun onFailure(exception: Throwable?) {
                    if (isAdded) {
                        setLoading(false)
                        showLocationError()
                    }
                }
            })
        // The observer is dropped as soon as the geocode call is issued, so a later fix does not
        // start a second lookup while this one runs.
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    override fun onLocationError(reason: String?) {
        // A detection error ends the trace as a failure, clears the spinner, shows a toast and
        // stops observing.
        PerfTraceRecorder.stopTrace("LOCATION_DETECTION_NEW_INSTALL", false)
        setLoading(false)
        showLocationError()
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!isAdded) {
            return
        }
        if (requestCode == 3) {
            // A grant logs the event and reruns requestCurrentLocation, which now takes its
            // permission-held branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val canonicalName = HomeLocationFragment::class.java.canonicalName
                val builder = AnalyticsEvent.builder()
                builder.eventName = "LocationPermissionGrantedEvent"
                builder.componentName = canonicalName
                AnalyticsTracker.trackEvent(builder.build(), "")
                requestCurrentLocation()
            } else if (permissions.isNotEmpty() && !ActivityUtils.isFinishingOrDestroyed(activity)) {
                PermissionDialogHelper.showPermissionDialog(
                    PermissionRequester.PermissionRationale(permissions[0], requireActivity(), ResourceUtils.getString(2131823458)),
                    this,
                    requestCode,
                    true,
                    object : PermissionDialogHelper.DialogActionListener {
                        override fun onRetryClicked() {}
                        override fun onPositiveButtonClicked() {}
                        override fun onNegativeButtonClicked() {}
                        override fun onDialogDismissed() {
                            openLocationSearch()
                        }
                        override fun onDialogShown() {}
                    })
            }
        }
    }

    fun requestCurrentLocation() {
        if (!isAdded) {
            return
        }
        activity?.let {
            // Without the permission, the flow stops here and resumes in
            // onRequestPermissionsResult once the user answers.
            if (!LocationCacheManager.hasFineLocationPermission()) {
                val canonicalName = HomeLocationFragment::class.java.canonicalName
                val builder = AnalyticsEvent.builder()
                builder.eventName = "LocationPermissionPromptShownEvent"
                builder.componentName = canonicalName
                AnalyticsTracker.trackEvent(builder.build(), "")
                PermissionRequester.requestLocationPermission(it)
            } else {
                TraceManager.startTrace("LOCATION_DETECTION_NEW_INSTALL")
                JumboPerfTrace.startTrace("LOCATION_DETECTION_NEW_INSTALL")
                requestStartTime = System.currentTimeMillis()
                // The observer is registered before showLocationSettings so that a fix can be
                // received once the settings check passes; the settings outcome comes back through
                // onActivityResult.
                LocationCacheManager.getInstance().addDeviceLocationObserver(this)
                LocationCacheManager.getInstance().showLocationSettings(it)
                // The permission is checked again before the spinner is shown.
                if (LocationCacheManager.hasFineLocationPermission()) {
                    setLoading(true)
                }
            }
        }
    }

    /**
     * While loading, the progress view shows, the button stops taking clicks and its text is
     * cleared; false hides the progress view and restores the label from resources.
     */
    fun setLoading(show: Boolean) {
        view?.findViewById<ZProgressView>(R.id.progress)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
        view?.findViewById<ZButton>(R.id.use_location_button)?.let {
            it.isClickable = !show
        }
        requireView().findViewById<ZButton>(R.id.use_location_button).text =
            if (show) null else ResourceUtils.getString(2131824189)
    }

    fun showLocationError() {
        // The toast text tells a missing network apart from other errors.
        val message = if (NetworkUtils.isNetworkAvailable(ZomatoApp.instance.applicationContext)) {
            ResourceUtils.getString(R.string.data_kit_error_try_again)
        } else {
            ResourceUtils.getString(R.string.data_kit_emptycases_no_internet)
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun openLocationSearch(location: ZomatoLocation? = null) {
        // Does nothing when the fragment has no activity. The search screen opens without
        // current-location detection, saved locations or recent locations, and is tagged with the
        // NO_LOCATION source.
        activity?.let {
            LocationCacheManager.getInstance().startSearch(
                it,
                LocationSearchActivityStarterConfig(
                    showDetectCurrentLocation = false,
                    source = LocationSearchSource.NO_LOCATION,
                    showUserSavedLocations = false,
                    showRecentLocations = false))
        }
    }

    /**
     * The code and error go into var2 and var3, and either may be null.
     */
    fun trackGeoCodeFailure(code: String?, error: String?) {
        val builder = AnalyticsHelper.eventBuilder()
        builder.eventName = geoCodeFailedEvent
        builder.pageName = pageName
        builder.var2 = code
        builder.var3 = error
        AnalyticsTracker.trackEvent(builder.build(), "")
    }

    companion object

    /**
     * target must be a HomeLocationFragment for either type, since each branch casts it; a
     * clickType other than the two constants does nothing.
     */
    class LocationClickListener(val clickType: Int, val target: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (clickType) {
                TYPE_USE_LOCATION -> {
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = (target as HomeLocationFragment).currentLocationTappedEvent
                    builder.pageName = target.pageName
                    AnalyticsTracker.trackEvent(builder.build(), "")
                    target.requestCurrentLocation()
                }

                TYPE_SELECT_LOCATION -> {
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = (target as HomeLocationFragment).manualLocationTappedEvent
                    builder.pageName = target.pageName
                    AnalyticsTracker.trackEvent(builder.build(), "")
                    target.openLocationSearch()
                }
            }
        }

        companion object {
            /**
             * Values for clickType, chosen per button in onViewInflated.
             */
            const val TYPE_USE_LOCATION = 0
            const val TYPE_SELECT_LOCATION = 1
        }
    }
}
