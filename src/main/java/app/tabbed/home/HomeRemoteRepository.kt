/*
 * Network-backed home data source built on a Retrofit HomeApi. Both home fetches assemble their
 * parameters from location cache state, preferences and tab icon checksums, then enqueue a request
 * whose result goes to HomeCallback. On a "success" status, CacheIconsTask caches the tab icons on
 * a background pool before the HomeDataCallback receives onSuccess; failures lead to onFailure or
 * onRequestFinished, along with tracking events. Only the lat/lng fetch keeps its call in
 * homeCall, so a newer lat/lng request cancels the previous one.
 */
package app.tabbed.home

import android.os.AsyncTask
import app.resources3.PrefsHelper as PreferencesManager
import f.b.g.g.livedata.ApiCallback
import app.http.NetworkConfig
import app.auth.token.NetworkUtils
import app.commons.sdk.SdkManager
import app.device.DeviceIdProvider
import app.location.LocationCacheManager
import app.location.tracking.LocationSourceTracker
import app.tracking.Tracker
import app.tracking.events.TrackingEvent
import app.utils.AppUtils
import app.utils.StringUtils
import app.utils.TrackingUtils
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.application.zomato.tabbed.home.TabIconProvider
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.Images
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException

class HomeRemoteRepository: HomeDataSource {
    /**
     * One service instance is shared by both home fetches, the tab tag call and the side menu
     * call.
     */
    val api: HomeApi = RetrofitHelper.createService(HomeApi::class.java)

    override fun fetchHomeByLocation(
        zomatoLocation: ZomatoLocation,
        callback: HomeDataCallback,
        source: String,
        delayContextLoad: Boolean
    ) {
        // On this path the request is tracked with only the source; the city, tab, coordinate and
        // time fields are empty strings.
        TrackingUtils.trackHomeRequest("", "", source, "", "", "")
        val isReady = LocationCacheManager.isLocationReady()
        val city = zomatoLocation.entityName
        // Coordinates come from the cached location store only when the cache is ready; otherwise
        // null is sent for both.
        val lat = if (isReady) LocationCacheManager.getInstance().locationStore.latitude else null
        val long = if (isReady) LocationCacheManager.getInstance().locationStore.longitude else null
        val type = zomatoLocation.getLocationParams()
        val tourStatus: Int = if (GuidedTourTracker.guidedTourEnabled) 1 else 0
        val locationType = zomatoLocation.locationType
        // This is 1 only when location mode and the GPS provider are both on, and -1 (not 0) in
        // every other case.
        val isLocationModeOn: Int =
            if (LocationCacheManager.isLocationModeOn && LocationCacheManager.isGpsProviderEnabled) 1 else -1
        val isGoldModeEnabled: Int =
            if (PreferencesManager.getBoolean("gold_mode_status", false)) 1 else 0
        // The inverse of location mode: true whenever location mode is off.
        val useLatLong: Boolean = !LocationCacheManager.isLocationModeOn
        val entityId: String? = zomatoLocation.entityTitle
        val entityType: String? = zomatoLocation.entitySubtitle
        val iconChecksum = TabIconProvider.getChecksums()
        val languageMap: MutableMap<String, String> = NetworkUtils.getVersionMap()
        // This call is not stored in homeCall, so a later fetchHomeByLatLng does not cancel it.
        api.fetchHome(
            city,
            lat,
            long,
            type,
            tourStatus,
            if (delayContextLoad) 1 else 0,
            locationType,
            isLocationModeOn,
            isGoldModeEnabled,
            useLatLong,
            entityId,
            entityType,
            iconChecksum,
            languageMap,
            source,
            PreferencesManager.getBoolean("show_language_bottomsheet", false)
        ).enqueue(HomeCallback(callback, source, "Fetching TabbedHome using Location"))
    }

    /**
     * Response handler shared by both home fetches. The source labels the tracking events, and
     * loadingMessage is passed as reportFailure's third argument, where it becomes value4 of the
     * error event.
     */
    class HomeCallback(
        val callback: HomeDataCallback,
        val source: String,
        val loadingMessage: String? = null
    ) : ApiCallback<HomeData>() {

        /**
         * There are three outcomes: a null body reports a failure; status "success" tracks the
         * location and caches icons before onSuccess; any other status is tracked as a failure and
         * returned through onRequestFinished, without onSuccess.
         */
        override fun onResponseImpl(call: Call<HomeData>, apiResponse: Response<HomeData>) {
            val res = apiResponse.body()
            if (res != null) {
                // The SDK token config is applied before the status check, so it also takes effect
                // on non-success responses.
                val sdkObject = res.sdk
                if (sdkObject != null) {
                    val sdk = sdkObject.getTokenConfig()
                    if (sdk != null) {
                        if (sdk.isEnabled()) {
                            val sdkManager = SdkManager.getInstance()
                            val token = sdk.getToken()
                            val tokenType = sdk.getTokenType()
                            // If there is no token handler, the token update is skipped.
                            sdkManager.tokenHandler?.updateToken(token, tokenType)
                        } else {
                            // A disabled token config clears the stored "dv_token" preference.
                            PreferencesManager.remove("dv_token")
                        }
                    }
                }
                val status = res.status
                // Only the exact string "success" counts; a null status takes the failure branch.
                if (status != null && status == "success") {
                    if (res.location != null) {
                        val location = res.location!!
                        // The request source doubles as the location type in the tracking event.
                        val location_type = source

                        val placeId: String?
                        val placeType: String?
                        val placeCellid: String?
                        val place =
                            location.place
                        // A missing place sends empty strings for all three place fields.
                        placeId = if (place != null) place.placeId else ""
                        placeType = if (place != null) place.placeType else ""
                        placeCellid = if (place != null) place.placeCellId else ""
                        TrackingUtils.newEventBuilder().apply {
                            eventName = "HomeLocationLoaded"
                            value4 = LocationSourceTracker.getSourceId()
                            value5 = placeId
                            value6 = placeType
                            setValue(7, placeCellid)
                            setValue(8, location.addressId.toString())
                            // A null locationId is sent as an empty string rather than as "null".
                            setValue(9, if (location.locationId != null) location.locationId.toString() else "")
                            setValue(10, location.entityId.toString())
                            setValue(11, location.entityType)
                            setValue(12, location_type)
                            setValue(15, "true")
                            // Slot 16 is set only when some non-null POI is marked selected; if
                            // several are, the first one wins.
                            location.pois?.mapNotNull { it }?.find { it.isSelected == true }?.let {
                                setValue(16, it.id.toString())
                            }

                            Tracker.trackEvent(build(), "")
                        }
                        // The location source is reset only after a successful load is tracked;
                        // the failure paths shown here leave it set.
                        LocationSourceTracker.reset()
                    } else {
                        // A success status without a location is still logged as a load failure,
                        // with the HTTP code, but icon caching and onSuccess go ahead.
                        trackLocationLoadFailed(
                            apiResponse.code().toString(),
                            res.status
                        )
                    }
                    // Runs on the shared thread pool rather than AsyncTask's default serial
                    // executor. The callback hears of success only from onPostExecute, after the
                    // icons are cached.
                    CacheIconsTask(callback, res).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    // A non-success status is logged as a passive non_zomato_location event and
                    // then as a load failure, with the HTTP code and the status string.
                    Tracker.trackActionEvent("non_zomato_location", "home_tab", "", "", "passive")
                    trackLocationLoadFailed(
                        apiResponse.code().toString(),
                        res.status
                    )
                    callback.onRequestFinished(res)
                }
            } else {
                // The HTTP status code goes in the addressId parameter, so the failure event's
                // remote address field carries the code.
                reportFailure(
                    Throwable("Invalid API response"),
                    apiResponse.code(),
                    loadingMessage
                )
            }
        }

        /**
         * A cancelled call is ignored unless its cause is an InterruptedIOException. That case is
         * treated as a timeout: it is tracked as timeout_handled and then reported like any other
         * failure. Failures of calls that were not cancelled go straight to reportFailure.
         */
        override fun onFailureImpl(call: Call<HomeData>, t: Throwable) {
            if (call.isCanceled && t.cause !is InterruptedIOException) {
                // Returning here means the HomeDataCallback hears nothing for this request.
                return
            } else if (call.isCanceled && t.cause is InterruptedIOException) {
                TrackingEvent.builder().apply {
                    eventName = "timeout_handled"
                    value1 = "tabbed_home_call"
                    Tracker.trackEvent(build(), "")
                }
            }
            // No address id is available for transport failures, so null is tracked.
            reportFailure(t, addressId = null, loadingMessage)
        }

        /**
         * Notifies the callback first, then tracks NO_CONTENT_VIEW_ERROR_SHOWN unless the
         * throwable is a CancellationException. It then tracks HomeLocationLoadFailed with
         * addressId and the throwable message.
         */
        fun reportFailure(t: Throwable?, addressId: Int?, locationId: String?) {
            callback.onFailure(null)
            val failureType: SCREEN_FAILURE_TYPE = SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE
            var extraErrorText: String? = t?.localizedMessage
            // A Throwable that is not an Exception becomes null here, and null is not a
            // CancellationException, so the error event is still sent.
            val e: Exception? = t as? Exception
            // On the JVM this is the same type that coroutine cancellation uses.
            if (e !is CancellationException) {
                val errorData = TrackingEvent.builder().apply {
                    eventName = "NO_CONTENT_VIEW_ERROR_SHOWN"
                    value1 = failureType.name
                    value2 = extraErrorText
                    value3 = "tabbed/home"
                    value4 = locationId
                }.build()
                Tracker.trackEvent(errorData, "")
            }
            trackLocationLoadFailed(addressId?.toString(), t?.message)
        }

        /**
         * Fills fields 4 to 7 of the failure event: the source id; the remote address id, which is
         * an HTTP code on the response paths; the failure message; and the source.
         */
        fun trackLocationLoadFailed(remoteAddressId: String?, apiFailureMessage: String?) {
            val location_type = source
            TrackingUtils.newEventBuilder().apply {
                eventName = "HomeLocationLoadFailed"
                value4 = LocationSourceTracker.getSourceId()
                value5 = remoteAddressId
                value6 = apiFailureMessage
                setValue(7, location_type)
                Tracker.trackEvent(build(), "")
            }
        }
    }

    /**
     * AsyncTask for caching the tab icons of the home data.
     * @param callback - callback notified once caching is done
     * @param data - the home data whose tab icons are cached
     */
    class CacheIconsTask(val callback: HomeDataCallback, val data: HomeData) :
        AsyncTask<Void, Void, Boolean>() {
        /**
         * Collects every tab's images, nulls included, caches them through TabIconProvider and
         * saves the serialized icon map under the "icons_cache" preference. Returns false only
         * when the data has no tab list.
         */
        override fun doInBackground(vararg voids: Void?): Boolean {
            var success = false
            data.tabs?.let { tabs ->
                val imageList = arrayListOf<Images?>()
                tabs.forEach { tab ->
                    imageList.add(tab.images)
                }
                TabIconProvider.cacheIcons(imageList)
                val map = TabIconProvider.getIconMap()
                var json: String? = null
                try {
                    json =
                        TabIconProvider.gson.toJson(map, TabIconProvider.mapType)
                } catch (e: NullPointerException) {
                    ZCrashLogger.logException(e)
                }
                PreferencesManager.putString("icons_cache", json)
                success = true
            }
            return success
        }

        override fun onPostExecute(res: Boolean) {
            // Runs on the main thread. On success, the same HomeData goes to onSuccess; a response
            // with no tab list reaches onFailure(null) instead.
            if (res) {
                callback.onSuccess(data)
            } else {
                Throwable("Error caching icons")
                callback.onFailure(null)
            }
        }
    }

    companion object {
        /**
         * Built once, when the companion is loaded, from the base URL at that moment.
         */
        val balanceTagUrl: String = NetworkConfig.getBaseUrl() + "gw/payments/zomato_money/balance_tag"
    }

    /**
     * API call objects to be cancelled if API request parameters change
     */
    var homeCall: Call<HomeData>? = null

    override fun fetchHomeByLatLng(
        x: Double,
        y: Double,
        deviceLatLng: ZLatLng,
        showOpenGraphErrMsg: Boolean,
        openTabID: Int?,
        pageUrlOverride: String?,
        latitude: Double?,
        longitude: Float?,
        callback: HomeDataCallback,
        source: String,
        time: Long?
    ) {
        // Optional inputs are stringified and sanitized only for the request tracking event; the
        // API call below receives the raw values.
        val integralCity: String? = StringUtils.sanitize(pageUrlOverride)
        val integralOpenGraphCityId: String? = StringUtils.sanitize(openTabID?.toString())
        val integralLatitude: String? = StringUtils.sanitize(latitude?.toString())
        val integralLongitude: String? = StringUtils.sanitize(longitude?.toString())
        val integralTimestamp: String? = StringUtils.sanitize(time?.toString())
        TrackingUtils.trackHomeRequest(
            integralCity,
            integralOpenGraphCityId,
            source,
            integralLatitude,
            integralLongitude,
            integralTimestamp
        )

        val isReady = LocationCacheManager.isLocationReady()
        // Cancels any earlier lat/lng request before starting this one; the old call's
        // HomeCallback then sees the cancellation in onFailureImpl.
        homeCall?.cancel()
        // Device coordinates are sent only when the location cache is ready, while x and y are
        // always sent.
        val lat = if (isReady) deviceLatLng.latitude else null
        val long = if (isReady) deviceLatLng.longitude else null
        val tourStatus: Int = if (GuidedTourTracker.guidedTourEnabled) 1 else 0
        val isGoldModeEnabled: Int =
            if (PreferencesManager.getBoolean("gold_mode_status", false)) 1 else 0
        val useLatLong: Boolean = !LocationCacheManager.isLocationModeOn
        val icon_cheksums = TabIconProvider.getChecksums()
        val languageMap: MutableMap<String, String> = NetworkUtils.getVersionMap()
        // x and y fill both the first pair and the fifth and sixth arguments. latitude, longitude,
        // time and source reach only the tracking event, not this request.
        homeCall = api.fetchHomeWithLocation(
            x,
            y,
            lat,
            long,
            x,
            y,
            tourStatus,
            if (showOpenGraphErrMsg) 1 else 0,
            openTabID,
            pageUrlOverride,
            isGoldModeEnabled,
            useLatLong,
            icon_cheksums,
            languageMap,
            PreferencesManager.getBoolean("show_language_bottomsheet", false)
        )
        // The loading message identifies this path in the error event's fourth value.
        homeCall?.enqueue(HomeCallback(callback, source, "Fetching TabbedHome using LatLang"))
    }

    override suspend fun fetchTabTag(
        pageId: String?,
        pageType: String?,
        pageUrlOverride: String?
    ): Response<TabTagData> {
        // Triggers a load only while deviceId is still unset; the value is read again after
        // loading.
        if (DeviceIdProvider.deviceId == "") {
            DeviceIdProvider.load()
        }
        val deviceId = DeviceIdProvider.deviceId
        // The body always carries the country id as a string, and subtab_id is added only when
        // pageUrlOverride is non-null.
        val request = JsonObject().apply {
            addProperty("country_id", AppUtils.getCountryId().toString())
            pageUrlOverride?.let {
                addProperty("subtab_id", it)
            }
        }

        // A null pageId becomes an empty path value, and the raw Response goes back to the caller.
        return api.postUrl(pageId.orEmpty(), deviceId, request)
    }

    /**
     * Both a failed call and a response without sideMenuData end in onRequestFinished(null); only
     * present side menu data reaches onSuccess.
     */
    override fun fetchSideMenu(sideBarDealTab: Int, postbackParams: String, callback: TabCallback) {
        api.fetchSideMenu(sideBarDealTab, postbackParams, NetworkUtils.getVersionMap())
            .enqueue(object : ApiCallback<HomeData>() {
                override fun onFailureImpl(call: Call<HomeData>?, t: Throwable?) {
                    callback.onRequestFinished(null)
                }

                override fun onResponseImpl(
                    call: Call<HomeData>?,
                    apiResponse: Response<HomeData>?
                ) {
                    // A null response, body or sideMenuData falls through to the run block.
                    apiResponse?.body()?.sideMenuData?.let {
                        callback.onSuccess(it)
                    } ?: run {
                        callback.onRequestFinished(null)
                    }
                }
            })
    }
}
