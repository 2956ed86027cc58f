/*
 * Singleton that turns device location fixes and user-chosen locations into home-screen data
 * fetches and keeps the app's city settings in step. Fixes arrive through the
 * LocationChangeListener callbacks and go to the base onLocationUpdated, while handleLocation
 * requests home data by coordinates and publishes the result to HomeRepoHolder. saveLocation and
 * updateLocationWithCallback fetch home data for a given ZomatoLocation instead, then feed the
 * returned location back through updateLocation. Each updateLocation call also runs ZAppCleanup
 * and updateCityDetails, which copies the city into preferences, ZomatoApp and PaymentsSDK. Shared
 * state is kept in locationState, whose listeners receive resolution and failure events, and in
 * the firstLocationLoad flag.
 */
package com.application.zomato.location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.text.TextUtils
import app.actions.api.GiftingContextHolder
import app.analytics.AnalyticsEvent
import app.auth.social.ListUtils
import app.blocker.AppBlockerPresenter
import app.cache.CurrentActivityHolder
import app.cleanup.ZAppCleanup
import app.location.LocationCacheManager
import app.location.LocationResultListener
import app.location.tracking.LocationChangeListener
import app.logging.Logs
import app.payments.upi.PaymentsSDK
import app.resources3.PrefsHelper
import app.session.SessionCallback
import app.session.SessionManager
import app.tabbed.home.HomeDataCallback
import app.tabbed.home.HomeRemoteRepository
import app.tabbed.home.HomeRepoHolder
import app.analytics.AnalyticsTracker
import com.application.zomato.app.ZomatoApp
import com.application.zomato.appblocker.AppBlocker
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource

object ZomatoLocationManager : BaseLocationManager(), LocationChangeListener {

    /**
     * Cleared after the first successful coordinate-based home load, so HomeLocationLoaded is
     * tracked at most once for the life of this object.
     */
    var firstLocationLoad = true

    /**
     * The object keeps the app-wide location listener for its whole lifetime, so the lint warning
     * about a static reference is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    val locationState = ZomatoApp.getInstance().locationListener

    /**
     * Built lazily on first access, not when the object is initialised.
     */
    val appBlocker: AppBlocker by lazy { AppBlocker(AppBlockerPresenter()) }

    /**
     * Runs on first access to the object: registers it for location events and syncs city details
     * from any location already held.
     */
    init {
        locationState.listeners.add(this)
        updateCityDetails()
    }

    override fun onLocationError(errorMessage: String?) = super<BaseLocationManager>.onLocationError(errorMessage)

    override fun onLocationTimedOut() {
        onLocationError("locationTimedOut")
    }

    override fun onLocationNotFetched() {
        onLocationError("locationNotFetchedFromSystem")
    }

    /**
     * Errors are forwarded only while locationState is not ready and no location is awaited. Once
     * onLocationReceived has set isAwaitingLocation, later failures stay silent for as long as
     * that flag remains set.
     */
    override fun onLocationFailed(message: String?) {
        if (!locationState.isReady && !isAwaitingLocation) {
            onLocationError(message)
        }
    }

    override fun onHomeLoadFailed() {
        // no-op
    }

    override fun onLocationResolved() {
        // no-op
    }

    override fun onLocationStateChanged() {
        // no-op
    }

    override fun onLocationReceived(loc: Location) {
        // A fix that arrives when the state is already ready is marked as awaited, which makes
        // onLocationFailed ignore the failures that follow it.
        if (locationState.isReady) {
            isAwaitingLocation = true
        }
        onLocationUpdated(loc)
    }

    override fun handleLocation(
        location: Location,
        isFromPlayservices: Boolean,
        callback: LocationResultListener
    ) {
        val lat = location.latitude
        val lng = location.longitude
        // Accuracy is sent only for fixes that do not come from Play services and that report one.
        // For example, a Play-services fix sends acc as null, and therefore time as null as well.
        val acc = if (!isFromPlayservices && location.hasAccuracy()) {
            location.accuracy.toInt()
        } else null
        val time = if (acc != null) {
            location.time.toString()
        } else null
        val accY = LocationCacheManager.getVerticalAccuracy(location)
        val repository = HomeRemoteRepository()
        // The previously cached coordinates are sent along with the new ones in the request.
        val old = ZLatLng(
            LocationCacheManager.latitude,
            LocationCacheManager.longitude
        )
        repository.fetchHomeByLatLng(
            lat, lng, old,
            isFromPlayservices, acc, time, location.altitude, accY,
            object : HomeDataCallback() {
                override fun onSuccess(data: HomeData) {
                    HomeRepoHolder.repoService.setHomeData(Resource.success(data))
                    val loc = data.location
                    // A returned location is delivered through onLocationResult. When none comes
                    // back, the cache is cleared instead.
                    if (loc != null) {
                        ZomatoLocationManager.onLocationResult(loc)
                    } else {
                        ZomatoLocationManager.onCacheCleared()
                    }
                    val currentLocation = data.location
                    if (currentLocation != null) {
                        ZomatoApp.getInstance().locationMode = 3
                        // A resolved location with an empty entity name only marks the state
                        // ready. A named one notifies every listener through onLocationResolved.
                        if (TextUtils.isEmpty(currentLocation.entityName)) {
                            locationState.updateState(true, null)
                        } else {
                            for (listener in locationState.listeners) {
                                listener.onLocationResolved()
                            }
                        }
                    } else {
                        locationState.updateState(true, null)
                    }
                    if (firstLocationLoad) {
                        firstLocationLoad = false
                        // The event fields are read from LocationCacheManager's place and entity
                        // values at the moment of this load.
                        AnalyticsTracker.track(
                            AnalyticsEvent.builder().apply {
                                eventName = "HomeLocationLoaded"
                                var1 = LocationCacheManager.place?.placeId
                                var2 = LocationCacheManager.place?.placeType
                                var5 = LocationCacheManager.entityId.toString()
                                var6 = LocationCacheManager.entityType
                            }.build(),
                            ""
                        )
                    }
                }

                // Failure path: the cache is cleared and each listener registered on the app's
                // location listener receives onHomeLoadFailed.
                override fun onRequestFinished(data: HomeData?) {
                    ZomatoLocationManager.onCacheCleared()
                    val app = ZomatoApp.getInstance()
                    app.locationMode = 5
                    for (listener in app.locationListener.listeners) {
                        listener.onHomeLoadFailed()
                    }
                }
            },
            "",
            null
        )
    }

    /**
     * City details are refreshed last, so they are taken from zomatoLocation after both the base
     * update and the cleanup have run.
     */
    override fun updateLocation(zomatoLocation: ZomatoLocation, fetchHome: Boolean) {
        super.updateLocation(zomatoLocation, fetchHome)
        ZAppCleanup.clean()
        updateCityDetails()
    }

    /**
     * Does nothing when no city is held. The old ZomatoApp city id is read before it is
     * overwritten, so that a change can be detected.
     */
    fun updateCityDetails() {
        val loc = zomatoLocation
        val city: City? = loc?.city
        if (city != null) {
            val oldCityId = ZomatoApp.getInstance().cityId
            // Stored as the inverse of useMiles: a city that uses miles writes "false", and any
            // other city writes "true".
            PrefsHelper.putString(
                "city_details_is_metric",
                (!city.useMiles()).toString()
            )
            PrefsHelper.putInt("o2_city_id", city.id)
            ZomatoApp.getInstance().cityId = city.id
            PaymentsSDK.getInstance().cityId = city.id
            PrefsHelper.putInt("city_id", city.id)
            // Only on a real city change, and only when the current context is an Activity, a new
            // SessionManager is created and a SessionCallback is subscribed to its events.
            if (oldCityId != city.id) {
                Logs.log("")
                val activity = CurrentActivityHolder.currentContext() as? Activity
                if (activity != null) {
                    val sessionManager = SessionManager(activity)
                    sessionManager.events.subscribe(SessionCallback(sessionManager))
                }
            }
        }
    }

    /**
     * Builds a fresh ZomatoLocation rather than saving the given one. Here lat and lon come from
     * the entity coordinates, and the name comes from the cleaned display title.
     */
    fun copyAndSaveLocation(location: ZomatoLocation, contextualParams: String) {
        val loc = ZomatoLocation().apply {
            entityId = location.entityId
            entityType = location.entityType
            entityName = ListUtils.cleanTitle(location.displayTitle)
            entityLatitude = location.entityLatitude
            entityLongitude = location.entityLongitude
            city = location.city
            place = location.place
            isOrderLocation = location.isOrderLocation
            lat = location.entityLatitude
            lon = location.entityLongitude
            userDefinedLatitude = location.userDefinedLatitude
            userDefinedLongitude = location.userDefinedLongitude
        }
        // contextualParams is passed on as the source, so it decides whether the gifting context
        // is cleared.
        saveLocation(loc, contextualParams)
    }

    fun saveLocation(zomatoLocation: ZomatoLocation, source: String) {
        // Any source other than gifting drops the stored gifting context.
        if (source != LocationSearchSource.GIFTING.source) {
            GiftingContextHolder.contextualParams = null
        }

        // The location is applied before the request is made. The location the server returns
        // replaces it on success.
        updateLocation(zomatoLocation)

        // Observers see a loading state until the callback posts either success or error.
        HomeRepoHolder.repoService.setHomeData(Resource.loading())
        HomeRemoteRepository().fetchHomeByLocation(
            zomatoLocation,
            object : HomeDataCallback() {
                override fun onSuccess(data: HomeData) {
                    // The server's location is applied with fetchHome false, unlike the earlier
                    // call, and before the success data is posted.
                    data.location?.let { updateLocation(it, false) }
                    HomeRepoHolder.repoService.setHomeData(Resource.success(data))
                }

                override fun onRequestFinished(data: HomeData?) {
                    HomeRepoHolder.repoService.setHomeData(Resource.error())
                }
            },
            source,
            false
        )

        // Starts right after the request is issued, without waiting for its result.
        appBlocker.fetchAppStart(true)
    }

    /**
     * Unlike saveLocation, nothing is applied and no loading state is posted up front. The
     * location is updated only when the server returns one.
     */
    fun updateLocationWithCallback(
        zomatoLocation: ZomatoLocation,
        callback: LocationResultListener?,
        source: String,
        shouldRefresh: Boolean
    ) {
        if (source != LocationSearchSource.GIFTING.source) {
            GiftingContextHolder.contextualParams = null
        }

        HomeRemoteRepository().fetchHomeByLocation(
            zomatoLocation,
            object : HomeDataCallback() {
                override fun onSuccess(data: HomeData) {
                    val loc = data.location
                    if (loc != null) {
                        updateLocation(loc)
                        HomeRepoHolder.repoService.setHomeData(Resource.success(data))
                        callback?.onLocationResult(loc)
                    } else {
                        // A response without a location is handled like a failure, so the callback
                        // receives onCacheCleared.
                        onRequestFinished(null)
                    }
                }

                override fun onRequestFinished(data: HomeData?) {
                    callback?.onCacheCleared()
                }
            },
            source,
            shouldRefresh
        )

        // Also runs whatever the outcome of the fetch turns out to be.
        appBlocker.fetchAppStart(true)
    }
}
