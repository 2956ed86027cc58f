/*
 * Base for location managers: it keeps the latest raw and resolved locations, saves raw
 * coordinates to preferences and passes events to two observer lists held by weak reference. A raw
 * fix arrives in onLocationUpdated, which stores it and, while isAwaitingLocation is set, hands it
 * to the subclass's handleLocation. A resolved ZomatoLocation enters through onLocationResult into
 * updateLocation, which records, tracks and caches it and may forward it. Errors and cache clears
 * tell result listeners through onCacheCleared.
 */
package com.library.zomato.ordering.location

import android.location.Location
import androidx.annotation.CallSuper
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.location.LocationObservable
import app.location.LocationObserver
import app.location.LocationResultListener
import app.location.LocationUpdater
import app.location.cache.CacheLocationTask
import com.library.zomato.ordering.location.model.ZomatoLocation
import app.analytics2.EventTracker
import app.analytics2.SingleLiveEvent
import app.http.GsonHelper
import app.resources3.PrefsHelper as PreferencesManager
import app.ui.util2.SpanFactory
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.CleverTapEvent
import com.zomato.commons.logging.ZCrashLogger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseLocationManager : LocationObserver, LocationResultListener,
    LocationObservable, LocationUpdater {
    var lastZomatoLocation: ZomatoLocation? = null
    var lastLocation: Location? = null
    var lastGpsLocation: Location? = null
    var lastNetworkLocation: Location? = null
    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null
    var isLocationRequested: Boolean = false
    var isAwaitingLocation: Boolean = false
    var isLocationEnabled: Boolean = false
    /**
     * Weak references let registered observers be garbage-collected. Collected entries stay in the
     * list and are skipped because get() returns null. Copy-on-write iteration works on a
     * snapshot, so removing inside a loop does not throw.
     */
    val locationObservers: CopyOnWriteArrayList<WeakReference<LocationObserver?>> by lazy {
        CopyOnWriteArrayList<WeakReference<LocationObserver?>>()
    }
    val zomatoLocationObservers: CopyOnWriteArrayList<WeakReference<LocationResultListener?>> by lazy {
        CopyOnWriteArrayList<WeakReference<LocationResultListener?>>()
    }
    var shouldShowMapLessViewOnCart = false

    val locationLiveData = SingleLiveEvent<Void>()

    /**
     * Seeded in init from the "lat1"/"lon1" preferences and overwritten on every raw fix.
     */
    var latitude: Double
    var longitude: Double

    /**
     * "0" is passed as the default, so when that default is returned the starting coordinates are
     * 0.0, 0.0.
     */
    init {
        // Start from the last coordinates stored in the preferences
        val latLng = ZLatLng(
            PreferencesManager.getString("lat1", "0").toDouble(),
            PreferencesManager.getString("lon1", "0").toDouble()
        )
        latitude = latLng.latitude
        longitude = latLng.longitude
    }

    override fun onLocationError(errorMessage: String?) {
        for (observerWeakReference in locationObservers) {
            val observer = observerWeakReference.get()
            observer?.onLocationError(errorMessage)
        }

        // Result listeners are told that the cache was cleared only while a fix is awaited.
        // isAwaitingLocation itself stays set here.
        if (isAwaitingLocation) {
            notifyZomatoObserversRefresh()
        }
    }

    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        isAwaitingLocation = false
        updateLocation(zomatoLocation)
    }

    /**
     * Overrides must call super, or coordinates stop being saved and raw observers are not
     * notified.
     */
    @CallSuper
    override fun onLocationUpdated(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        val latLng = ZLatLng(latitude, longitude)
        // init reads these same keys back, so the next instance starts from this fix.
        PreferencesManager.putString("lat1", latLng.latitude.toString())
        PreferencesManager.putString("lon1", latLng.longitude.toString())
        PreferencesManager.putString("accuracy", location.accuracy.toString())
        PreferencesManager.putString("timestamp", location.time.toString())
        for (observerWeakReference in locationObservers) {
            val observer = observerWeakReference.get()
            observer?.onLocationUpdated(location)
        }

        if (isAwaitingLocation) {
            // The fix goes to the subclass with false and with this manager as the listener. The
            // wait flag stays set until onLocationResult or onCacheCleared clears it.
            handleLocation(location, false, this)
        }
    }

    /**
     * An observer that is already in the list, by equality, is not added a second time.
     */
    override fun addLocationObserver(observer: LocationResultListener) {
        for (observerWeakReference in zomatoLocationObservers) {
            if (observerWeakReference.get() == observer) {
                return
            }
        }
        zomatoLocationObservers.add(WeakReference(observer))
    }

    abstract fun handleLocation(
        location: Location,
        shouldClearCacheAndRefreshLocation: Boolean,
        activityContext: LocationResultListener
    )

    /**
     * Returns the in-memory location, or else parses the "cached_zomato_location" JSON. A parse
     * failure is logged and yields null. A null result is tried again on the next read because
     * nothing gets cached.
     */
    open val zomatoLocation: ZomatoLocation? get() = lastZomatoLocation ?: run {
        lastZomatoLocation = try {
            val zomatoLocationString = PreferencesManager.getString("cached_zomato_location", null)
            GsonHelper.getGson().fromJson(zomatoLocationString, ZomatoLocation::class.java)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            null
        }
        lastZomatoLocation
    }

    /**
     * Removes the given listener from the zomato location observers.
     */
    override fun removeLocationObserver(observer: LocationResultListener) {
        for (observerWeakReference in zomatoLocationObservers) {
            if (observerWeakReference.get() == observer) {
                zomatoLocationObservers.remove(observerWeakReference)
                return
            }
        }
    }

    /**
     * Helper Function which notifies all the zomato location observers that the cached location was cleared.
     */
    fun notifyZomatoObserversRefresh() {
        for (observerWeakReference in zomatoLocationObservers) {
            observerWeakReference.get()?.onCacheCleared()
        }
    }

    /**
     * Stores the new location, tracks the change and caches it in the background.
     * When asked to, passes the location on to the zomato location observers.
     */
    @CallSuper
    override fun updateLocation(
        zomatoLocation: ZomatoLocation,
        shouldClearCacheAndRefreshLocation: Boolean
    ) {
        // The old place values are read before lastZomatoLocation is replaced below. So var1/var2
        // describe the previous place and var3/var4 the new one. On the first update, var1 and
        // var2 are null.
        val oldPlaceId: String? = lastZomatoLocation?.place?.placeId
        val oldPlaceType: String? = lastZomatoLocation?.place?.placeType
        val newPlaceId = zomatoLocation.place?.placeId
        val newPlaceType = zomatoLocation.place?.placeType

        val eventBuilder = AnalyticsEvent.builder()
        eventBuilder.eventName = "AppLocationChanged"
        eventBuilder.var1 = oldPlaceId
        eventBuilder.var2 = oldPlaceType
        eventBuilder.var3 = newPlaceId
        eventBuilder.var4 = newPlaceType
        AnalyticsTracker.track(
            eventBuilder.build(),
            ""
        )
        // A missing mapConfig or a missing flag resolves to false.
        shouldShowMapLessViewOnCart = zomatoLocation.mapConfig?.shouldShowMapLessViewOnCart ?: false
        if (SpanFactory.isCleverTapEnabled()) {
            // cityId falls back to 0 when the location has no city.
            EventTracker.pushProfile(CleverTapEvent.ProfilePropertiesMap().identity(PreferencesManager.getUid())
                .currentLat(zomatoLocation.entityLatitude).currentLon(
                    zomatoLocation.entityLongitude).placeId(zomatoLocation.place?.placeId).cityId(
                    zomatoLocation.city?.id ?: 0))
        }
        EventTracker.cleverTapApi?.let {
            it.setLocation(it.location)
        }
        lastZomatoLocation = zomatoLocation
        // Each update starts its own thread to save the location, so the caller is not blocked by
        // caching.
        Thread(CacheLocationTask(zomatoLocation)).start()
        // Result listeners hear about the new location only when the flag is true. Otherwise the
        // location is stored, tracked and cached without notifying them.
        if (shouldClearCacheAndRefreshLocation) {
            for (observerWeakReference in zomatoLocationObservers) {
                observerWeakReference.get()?.onLocationResult(zomatoLocation)
            }
        }
    }

    /**
     * Ends any pending wait and passes the clear on to result listeners.
     */
    override fun onCacheCleared() {
        isAwaitingLocation = false
        notifyZomatoObserversRefresh()
    }

    /** Set once the user picks another address in the location search (read by whoever reacts to the change). */
    var isAddressChanged: Boolean = false
}
