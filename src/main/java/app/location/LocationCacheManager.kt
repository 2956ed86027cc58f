/*
 * Holds and updates the app's current ZomatoLocation through four BaseLocationManager objects that
 * the host creates, each kept for one role: device-fix observers, result-listener forwarding, the
 * stored location with its live data, and saving updates. Search requests pass straight through to
 * the host. The companion keeps one shared instance, which must be assigned before any companion
 * getter runs. It derives city, address and entity values from that instance, giving 0 or empty
 * when no location is held. It also reads device state through the host's context: location mode,
 * enabled providers, fine-location permission and the Wi-Fi SSID.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.location.core.LocationRequestConfig
import app.location.core.LocationView
import app.location.search.LocationSearchStarter
import app.resources3.PrefsHelper as PreferencesManager
import app.resources3.ResourceUtils
import app.utils.ActivityUtils
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.db.SSIDLocationWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.zdatakit.response.Place
import java.lang.ref.WeakReference

/**
 * Keeps the current [ZomatoLocation] and forwards location search,
 * update and observer calls to its location managers.
 */
class LocationCacheManager(communicator: LocationCacheHost) : LocationObservable,
    LocationUpdater, LocationSearchStarter {

    /**
     * Public, so other code can reach the host; the private context getter also reads through it
     * on every access.
     */
    val communicator: LocationCacheHost = communicator

    /**
     * Holds the device location observers.
     */
    private val observerManager: BaseLocationManager =
        communicator.createLocationManager()

    /**
     * Forwards [LocationResultListener] registrations.
     */
    private val observerForwarder: BaseLocationManager =
        communicator.createLocationManager()

    /**
     * Source of the current location and its live data.
     */
    @JvmField val locationStore: BaseLocationManager =
        communicator.createLocationManager()

    /**
     * Saves and updates the persisted location.
     */
    private val locationUpdater: BaseLocationManager =
        communicator.createLocationManager()

    /**
     * Not cached: each access asks the host again, so the result follows whatever context the host
     * returns at that moment.
     */
    private val context: Context
        get() = communicator.getContext()

    /**
     * @return timestamp of the last stored location update.
     */
    val timestamp: Long
        get() = java.lang.Long.parseLong(PreferencesManager.getString(TIMESTAMP, "0"))

    /**
     * @return accuracy of the last stored location update.
     */
    val accuracy: Float
        get() = PreferencesManager.getString(ACCURACY, "0").toFloat()

    /**
     * @return the current location.
     */
    val location: ZomatoLocation?
        get() = locationStore.zomatoLocation

    /**
     * Skips the add when an equal observer is already held, so repeated calls register it once;
     * entries whose referent was collected return null and never match.
     */
    fun addDeviceLocationObserver(observer: LocationObserver) {
        val observers = observerManager.locationObservers
        val size = observers.size
        for (i in 0 until size) {
            if (observers[i].get() == observer) {
                return
            }
        }
        // Held weakly, so this list does not keep the observer reachable.
        observers.add(WeakReference(observer))
    }

    fun removeDeviceLocationObserver(observer: LocationObserver) {
        val observers = observerManager.locationObservers
        val size = observers.size
        for (i in 0 until size) {
            if (observers[i].get() == observer) {
                // The break is required: size was read before the loop, so continuing after
                // removeAt would index past the shortened list and throw
                // IndexOutOfBoundsException. Only the first match goes, which is enough because
                // add never stores a second entry for a live observer.
                observers.removeAt(i)
                break
            }
        }
    }

    /**
     * Requires the host to have created a ZomatoLocationManager, else the cast throws
     * ClassCastException. Re-saves the held location under the new source only when its addressId
     * matches: with held id 12, argument 12 saves and argument 13 does nothing. With no held
     * location, nothing happens either.
     */
    fun updateLocationForAddressId(addressId: Int, source: String) {
        val currentLocation: ZomatoLocation? = (locationUpdater as ZomatoLocationManager).zomatoLocation
        if (currentLocation != null && addressId == currentLocation.addressId) {
            (locationUpdater).copyAndSaveLocation(currentLocation, source)
        }
    }

    /**
     * Works like the address variant but matches on locationId.
     */
    fun updateLocationForLocationId(locationId: Int, source: String) {
        val currentLocation: ZomatoLocation? = (locationUpdater as ZomatoLocationManager).zomatoLocation
        if (currentLocation != null && currentLocation.locationId == locationId) {
            (locationUpdater).copyAndSaveLocation(currentLocation, source)
        }
    }

    /**
     * Persists the given location through the updater role; the same ZomatoLocationManager cast
     * precondition applies.
     */
    fun setLocation(zomatoLocation: ZomatoLocation, source: String) {
        (locationUpdater as ZomatoLocationManager).saveLocation(zomatoLocation, source)
    }

    /**
     * The listener may be null; result delivery and any progress UI are left to
     * ZomatoLocationManager.updateLocationWithCallback.
     */
    fun setLocationWithCallback(
        zomatoLocation: ZomatoLocation,
        listener: LocationResultListener?,
        source: String,
        showProgressUI: Boolean
    ) {
        (locationUpdater as ZomatoLocationManager).updateLocationWithCallback(zomatoLocation, listener, source, showProgressUI)
    }

    /**
     * The observed value carries no data, since handleLocValidityAndLiveData posts null, so
     * observers read location themselves when notified; LiveData drops the observer when the owner
     * is destroyed.
     */
    fun observeLocation(owner: LifecycleOwner, observer: Observer<Void?>) {
        locationStore.locationLiveData.observe(owner, observer)
    }

    /**
     * Adds a listener for [ZomatoLocation] updates.
     */
    override fun addLocationObserver(observer: LocationResultListener) {
        // Listeners go to observerForwarder, a different manager from the one holding device-fix
        // observers, so the two lists never mix.
        observerForwarder.addLocationObserver(observer)
    }

    override fun removeLocationObserver(observer: LocationResultListener) {
        observerForwarder.removeLocationObserver(observer)
    }

    /*
     * Location search starters
     */
    override fun startSearchForResultFromFragment(
        fragment: Fragment?,
        starterConfig: LocationSearchActivityStarterConfig?,
        requestCode: Int
    ) {
        // Each of the four search starters adds nothing and passes its arguments unchanged to the
        // host.
        communicator.startSearchForResultFromFragment(fragment, starterConfig, requestCode)
    }

    override fun startSearchForResult(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig?,
        requestCode: Int
    ) {
        communicator.startSearchForResult(activity, starterConfig, requestCode)
    }

    override fun startSearch(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig?
    ) {
        communicator.startSearch(activity, starterConfig)
    }

    override fun createSearchIntent(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig?
    ): Intent {
        return communicator.createSearchIntent(activity, starterConfig)
    }

    /**
     * Unlike the other update paths this one has no cast, so any BaseLocationManager works here.
     */
    override fun updateLocation(zomatoLocation: ZomatoLocation, showProgressUI: Boolean) {
        locationUpdater.updateLocation(zomatoLocation, showProgressUI)
    }

    fun fetchDeviceLocation(
        activity: Activity,
        deviceLocationFetcherConfig: LocationRequestConfig,
        deviceLocationCommunicator: LocationView
    ) {
        // The cast result is unused; evaluating it makes the call throw ClassCastException before
        // any work when the host supplied another manager type. The same check opens each method
        // below.
        observerManager as ZomatoLocationManager // requires a ZomatoLocationManager
        val fetcher = DeviceLocationFetcher(deviceLocationFetcherConfig, deviceLocationCommunicator)
        // Unless Play services report SUCCESS, nothing is requested and the view gets no callback
        // from here.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.applicationContext) == ConnectionResult.SUCCESS) {
            try {
                // A settings request goes out only while ActivityUtils deems the activity valid;
                // any Throwable from it is logged to ZCrashLogger and swallowed.
                if (ActivityUtils.isActivityValid(activity)) {
                    fetcher.requestLocationSettings(activity)
                }
            } catch (t: Throwable) {
                ZCrashLogger.logException(t);
            }
        }
    }

    fun showLocationSettings(activity: Activity) {
        observerManager as ZomatoLocationManager // requires a ZomatoLocationManager
        DeviceLocator.locate(activity);
    }

    fun startLocationFetch() {
        observerManager as ZomatoLocationManager // requires a ZomatoLocationManager
        // Recorded before the permission and mode check, so the marker holds the current mode even
        // when no fetch follows.
        DeviceLocator.fetcher.retryMarker = currentLocationMode
        // A last-location fetch needs both fine permission and a location mode other than OFF.
        if (hasFineLocationPermission() && isLocationModeOn) {
            DeviceLocator.fetchLastLocation()
        }
    }

    fun reportFetchFailure(activity: String, error: String) {
        observerManager as ZomatoLocationManager // requires a ZomatoLocationManager
        // Sends LocationFetchFailed with the caller's name as var1 and the error as var2; the
        // second argument is passed as an empty string.
        AnalyticsTracker.track(
            AnalyticsEvent.builder()
                .setEventName("LocationFetchFailed")
                .setVar1(activity)
                .setVar2(error)
                .build(),
            ""
        )
    }

    fun reportFetchStarted(activity: String) {
        observerManager as ZomatoLocationManager // requires a ZomatoLocationManager
        AnalyticsTracker.track(
            AnalyticsEvent.builder()
                .setEventName("LocationFetchStarted")
                .setVar1(activity)
                .build(),
            ""
        )
    }

    /**
     * Holds the shared LocationCacheManager instance and location helpers.
     */
    companion object {
        /**
         * Preference keys read by timestamp and accuracy. Both values are stored as strings and
         * default to "0", so when nothing is stored the getters return 0 and 0.0f; a non-numeric
         * stored value makes them throw NumberFormatException.
         */
        private const val TIMESTAMP: String = "timestamp"
        private const val ACCURACY: String = "accuracy"

        private val HASHMAP_ADDRESS_STUFF: MutableMap<String?, String> = LinkedHashMap()

        /**
         * Must be assigned before any companion member reads it, or Kotlin throws
         * UninitializedPropertyAccessException. The JVM getter is renamed to instanceRef so it
         * does not clash with the explicit getInstance below; the lint suppression covers the
         * Context reachable through the held host.
         */
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("instanceRef")
        lateinit var instance: LocationCacheManager

        @JvmStatic
        fun getInstance(): LocationCacheManager = instance

        /**
         * Falls back to 0 when there is no location, no city, or a null city id.
         */
        val cityId: Int
            get() {
                val loc: ZomatoLocation? = instance.locationStore.zomatoLocation
                return if (loc?.city != null) loc.city?.id ?: 0 else 0
            }

        val city: City?
            get() = instance.locationStore.zomatoLocation?.city

        /**
         * Latitude and longitude come straight from the store manager rather than from the
         * ZomatoLocation.
         */
        val latitude: Double
            get() = instance.locationStore.latitude

        val longitude: Double
            get() = instance.locationStore.longitude

        /**
         * @return the current location.
         */
        val currentLocation: ZomatoLocation?
            get() = instance.location

        val addressId: Int
            get() {
                val loc: ZomatoLocation? = instance.location
                return loc?.addressId ?: 0
            }
        val entityId: Int
            get() {
                val loc: ZomatoLocation? = instance.location
                return loc?.entityId ?: 0
            }
        val entityType: String
            get() {
                val loc: ZomatoLocation? = instance.location
                return loc?.entityType ?: ""
            }

        /**
         * Returns a new empty map when no location is held.
         */
        val locationParams: Map<String, String>
            get() {
                val zomatoLocation: ZomatoLocation? = currentLocation
                return zomatoLocation?.getLocationParams() ?: LinkedHashMap()
            }

        val place: Place?
            get() {
                val loc: ZomatoLocation? = instance.locationStore.zomatoLocation
                return if (loc?.place != null) loc.place else null
            }

        /**
         * Picks a prompt from mode and retry. In sensors-only mode, a retry gets the no-results
         * text and a first attempt gets the settings text. In any other mode, a retry gets the
         * generic try-again text and a first attempt gets null, meaning no message.
         */
        fun getAccuracyMessage(isRetry: Boolean): String? {
            if (currentLocationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY) {
                return if (isRetry) ResourceUtils.getString(R.string.ordersdk_location_accuracy_settings_no_results_text) else ResourceUtils.getString(
                    R.string.ordersdk_location_accuracy_settings_text
                )
            }
            return if (isRetry) ResourceUtils.getString(com.zomato.ui.android.R.string.error_try_again) else null
        }

        val isGpsProviderEnabled: Boolean
            get() {
                val locationManager: LocationManager =
                    instance.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // getProviders(true) lists only enabled providers, so the result is true exactly
                // when GPS is switched on, whatever the network provider does.
                val providers: List<String> = locationManager.getProviders(true)
                for (i in providers.indices) {
                    if (LocationManager.GPS_PROVIDER == providers[i]) {
                        return true
                    }
                }
                return false
            }


        val isLocationModeOn: Boolean
            get() {
                // Any mode other than OFF counts as on, including sensors-only and battery-saving.
                return currentLocationMode != Settings.Secure.LOCATION_MODE_OFF
            }

        fun isLocationUsable(locationMode: Int): Boolean {
            return locationMode == Settings.Secure.LOCATION_MODE_OFF && isLocationModeOn && hasFineLocationPermission()
        }

        val currentLocationMode: Int
            get() {
                var locationMode: Int = 0
                locationMode = try {
                    Settings.Secure.getInt(
                        instance.context.contentResolver,
                        Settings.Secure.LOCATION_MODE
                    )
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    Settings.Secure.LOCATION_MODE_OFF
                }
                return locationMode
            }

        val wifiSsid: String
            get() {
                val wifiManager: WifiManager =
                    instance.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo: WifiInfo = wifiManager.getConnectionInfo()
                // A null SSID becomes the same "<unknown ssid>" placeholder Android reports when
                // the name is unavailable, so callers check one value.
                return wifiInfo.getSSID() ?: "<unknown ssid>"
            }


        fun hasFineLocationPermission(): Boolean {
            // Checked against the host's context on each call with nothing cached, so a grant or
            // revoke takes effect at the next call.
            return ContextCompat.checkSelfPermission(
                instance.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun isLocationReady(): Boolean {
            // Stricter than the mode check: a network-only setup has no GPS provider enabled and
            // returns false.
            return hasFineLocationPermission() && isGpsProviderEnabled
        }

        /**
         * NOTE : Returns null for android versions not supported (Before O)
         */
        fun getVerticalAccuracy(location: Location): Float? {
            // verticalAccuracyMeters exists only from API 26 (O), hence the null on older
            // versions.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                location.verticalAccuracyMeters
            } else null
        }

        /** Points the user may spend on a payment here; 0 until a response sets them. */
        private var maxUsablePointsValue: Int = 0

        /**
         * Companion state, so the value is shared process-wide and lasts until it is set again or
         * the process ends.
         */
        fun getMaxUsablePoints(): Int = maxUsablePointsValue

        fun setMaxUsablePoints(points: Int) {
            maxUsablePointsValue = points
        }

        /**
         * Whether a fix's accuracy is sent with a reverse-geocode request: only while the GPS
         * provider is on (network fixes' accuracy says little about the pin).
         */
        val isAccuracyEnabled: Boolean
            get() = isGpsProviderEnabled
    }

    /**
     * A location a home response resolved: stored (without a new fetch) when it names a place,
     * then the observers of [observeLocation] hear of it.
     */
    fun handleLocValidityAndLiveData(location: ZomatoLocation) {
        // Only a location with a non-empty entityName is stored, and without progress UI; a
        // nameless one is not stored.
        if (!location.entityName.isNullOrEmpty()) {
            locationStore.updateLocation(location, false)
        }
        // Posted whether or not the location was stored, so observers hear of every call.
        // postValue works off the main thread, and several posts made before delivery reach
        // observers once.
        locationStore.locationLiveData.postValue(null)
    }

    /** Remembers the location each Wi-Fi network was seen at. */
    val ssidLocationWrapper = SsidLocations()

    class SsidLocations {
        /** Stores the pair in the background; a missing database drops it. */
        fun addSSIDZomatoLocationPair(ssid: String, location: ZomatoLocation) {
            // Runs fire-and-forget on the IO dispatcher in GlobalScope: the caller returns at
            // once, and the write is not tied to any lifecycle, so it may finish after the caller
            // is gone.
            GlobalScope.launch(Dispatchers.IO) {
                SSIDLocationWrapper.addSSIDZomatoLocationPair(ssid, location)
            }
        }
    }
}
