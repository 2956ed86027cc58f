/*
 * Holds the home screen's state as LiveData and runs the network requests that fill it. A home
 * fetch starts the request traces, publishes a loading Resource, and hands one of two callbacks to
 * the data source. Both callbacks route to companion helpers that stop the trace and publish
 * success or error through setHomeData. setHomeData is the only writer of homeData, and it also
 * persists the location, logs a first load or a refresh, and copies response flags into
 * preferences. Side-menu data and tab-tag data use their own LiveData: pageData is filled through
 * subTabCallback, and tabTagData is filled by a suspend fetch.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.events.Event
import app.events.EventBus
import app.resources3.PrefsHelper
import app.tracing.TraceManager
import app.tabbed.home.AnalyticsHelper
import app.tabbed.home.HomeDataCallback
import app.tabbed.home.HomeDataSource
import app.tabbed.home.HomeRemoteRepository
import app.tabbed.home.TabCallback
import app.home.menu.data.SideMenuData
import wallet.prepaid.ui.WalletUiHelper
import app.tracking.Tracker as AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.actions.api.ThetaKeyProvider
import app.location.LocationCacheManager
import com.application.zomato.db.ZLocationDB
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.util.UUID

class HomeRepo(val dataFetcher: HomeDataSource) {
    /**
     * Assigned through .value inside setHomeData, so setHomeData and the callbacks that call it
     * must run on the main thread.
     */
    var homeData: MutableLiveData<Resource<HomeData?>> = MutableLiveData()
    /**
     * Cleared by either fetch method, even when no request is sent, so only a location fetch made
     * before any other fetch is tagged APP_LAUNCH.
     */
    var isAppLaunch = true
    var pageData: MutableLiveData<Resource<SideMenuData?>> = MutableLiveData()
    var tabTagData: MutableLiveData<Resource<TabTagData>> = MutableLiveData()
    /**
     * Set by the first SUCCESS that carries non-null data and never reset, so every later success
     * is logged as a refresh.
     */
    private var hasLoadedHomeData = false

    /**
     * With a null location nothing is requested and homeData keeps its value. The request uses
     * locationCallback, which publishes the result but records no Wi-Fi pairing.
     */
    fun fetchHomeData(homeLocation: ZomatoLocation?, source: String) {
        if (homeLocation != null) {
            TraceManager.startTrace("TAB_REQUEST")
            JumboPerfTrace.startTrace("TAB_REQUEST")
            // Loading is published before the request so observers see progress until a callback
            // replaces it.
            setHomeData(Resource.loading())
            dataFetcher.fetchHomeByLocation(homeLocation, locationCallback, source, false)
        }
        isAppLaunch = false
    }

    /**
     * The coordinates sent come from LocationCacheManager, not from the given Location, which
     * supplies only accuracy, time, altitude and vertical accuracy.
     */
    fun fetchHomeDataForLocation(location: Location, fetchTime: Long) {
        val locationStore = LocationCacheManager.getInstance()
        val zLatlng = ZLatLng(
            locationStore.locationStore.latitude,
            locationStore.locationStore.longitude
        )
        val isMock = false
        var accuracy: Int? = null
        var locationTime: String? = null
        // Accuracy and time are sent together or not at all. For example, an accuracy of 12.7f is
        // truncated to 12.
        if (location.hasAccuracy()) {
            accuracy = location.accuracy.toInt()
            locationTime = java.lang.Long.toString(location.time)
        }
        val verticalAccuracy = LocationCacheManager.getVerticalAccuracy(location)
        TraceManager.startTrace(TAB_REQUEST)
        JumboPerfTrace.startTrace(TAB_REQUEST)
        setHomeData(Resource.loading())
        val latitude = LocationCacheManager.latitude
        val longitude = LocationCacheManager.longitude
        val altitude = location.altitude
        // Uses homeDataCallback, so a success here also stores the SSID-to-location pair.
        dataFetcher.fetchHomeByLatLng(
            latitude,
            longitude,
            zLatlng,
            isMock,
            accuracy,
            locationTime,
            altitude,
            verticalAccuracy,
            homeDataCallback,
            (if (isAppLaunch) LocationSearchSource.APP_LAUNCH else LocationSearchSource.APP_HOME).source,
            fetchTime
        )
        isAppLaunch = false
    }

    /**
     * On success it publishes first and then returns early when the response has no location.
     */
    val homeDataCallback: HomeDataCallback = object : HomeDataCallback() {
        override fun onSuccess(response: HomeData) {
            onRequestSuccess(this@HomeRepo, response)
            val location = response.location ?: return
            val locationManager = LocationCacheManager.getInstance()

            // Remember the resolved location for the connected Wi-Fi network
            val currentSSID = LocationCacheManager.wifiSsid
            // When the SSID is the literal "<unknown ssid>", no pair is stored and no event is
            // logged.
            if ("<unknown ssid>" != currentSSID) {
                locationManager.ssidLocationWrapper.addSSIDZomatoLocationPair(currentSSID, location)

                val lat = location.lat
                val lng = location.lon
                // The pair above is stored even without coordinates. The event needs both of them.
                if (lat != null && lng != null) {
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "SSIDLocationSet"
                    // The SSID is sent only as its hash, never raw.
                    builder.var1 = sha256(currentSSID)
                    builder.var2 = lat.toString()
                    builder.var3 = lng.toString()
                    AnalyticsTracker.logEvent(builder.build(), "")
                }
            }
        }

        // Routed to the failure path, and any data passed in becomes the error payload.
        override fun onRequestFinished(data: HomeData?) {
            onRequestFailure(this@HomeRepo, data)
        }
    }

    /**
     * Same as homeDataCallback but without the SSID handling.
     */
    val locationCallback: HomeDataCallback = object : HomeDataCallback() {
        override fun onSuccess(response: HomeData) {
            onRequestSuccess(this@HomeRepo, response)
        }

        override fun onRequestFinished(data: HomeData?) {
            onRequestFailure(this@HomeRepo, data)
        }
    }

    /**
     * Returns the lowercase hex of SHA-256 over the UTF-8 bytes, two characters per byte (0x0a
     * gives "0a"), so the result is always 64 characters.
     */
    private fun sha256(input: String) = MessageDigest
        .getInstance("SHA-256")
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })

    /**
     * The preference writes below run for every status. A loading or error Resource with null data
     * resets is_user_red to false, plan_page_version to "v1" and show_manage_id_option to 0, but
     * leaves zomato_pay_latest_cart untouched. LOADING logs no analytics event.
     */
    fun setHomeData(response: Resource<HomeData?>) {
        if (response.status === Resource.Status.SUCCESS) {
            EventBus.post(Event(ThetaKeyProvider, false))
            response.data?.location?.let {
                // Runs on IO in GlobalScope, so the write is not tied to any lifecycle. Failures
                // go to the crash logger instead of crashing.
                GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    ZCrashLogger.logException(throwable)
                }) {
                    ZLocationDB.instance!!.locationDao().insertLocation(it)
                }
            }
            // No earlier successful data means a first load, otherwise a refresh.
            if (!hasLoadedHomeData) {
                AnalyticsTracker.trackScreenEvent(HOME_PAGE_LOADED_EVENT, HOME_PAGE_LOADED_SCREEN, "", "", "passive")
            } else {
                AnalyticsTracker.trackScreenEvent(HOME_PAGE_REFRESHED_EVENT, HOME_PAGE_LOADED_SCREEN, "", "", "passive")
            }
            // A SUCCESS with null data still logs a load event but does not set the flag, so the
            // next success is logged as a load again.
            if (response.data != null) hasLoadedHomeData = true
        } else if (response.status === Resource.Status.ERROR) {
            AnalyticsTracker.trackScreenEvent(HOME_PAGE_LOAD_FAILED_EVENT, HOME_PAGE_LOADED_SCREEN, "", "", "passive")
        }

        val redData = response.data?.redData
        PrefsHelper.putBoolean("is_user_red", redData?.isUserRedEnabled ?: false)
        val planPageVersion = redData?.planPageVersion
        // A missing or empty version falls back to "v1".
        if (!planPageVersion.isNullOrEmpty()) {
            PrefsHelper.putString("plan_page_version", planPageVersion)
        } else {
            PrefsHelper.putString("plan_page_version", "v1")
        }
        response.data?.cashlessData?.useLatestZPayCart?.let {
            PrefsHelper.putInt(
                "zomato_pay_latest_cart",
                it.toInt()
            )
        }
        PrefsHelper.putInt("show_manage_id_option", response.data?.showManageIdOption ?: 0)
        // Assigned last, so observers see the preferences already updated.
        homeData.value = response
    }

    /**
     * Reuses the postback params from the last side-menu data, or an empty string if none has
     * loaded.
     */
    fun fetchSubTabs(sideMenuId: Int) {
        val postBackParams = pageData.value?.data?.postbackParams ?: ""
        dataFetcher.fetchSideMenu(sideMenuId, postBackParams, subTabCallback)
    }

    /**
     * Each result replaces pageData. A finished-without-success call yields an error with an empty
     * message and no data.
     */
    val subTabCallback: TabCallback = object : TabCallback() {

        override fun onSuccess(response: SideMenuData) {
            pageData.value = Resource.success(response)
        }

        override fun onRequestFinished(data: SideMenuData?) {
            pageData.value = Resource.error("", null)
        }
    }

    /**
     * If WalletUiHelper flags the first response as forbidden, the same request is sent exactly
     * once more and its result is used whatever it is. postValue lets this run off the main
     * thread. A null body becomes an error carrying the HTTP message, or an empty one.
     */
    suspend fun fetchTabTagData(tabId: String, subTabType: String) {
        var response = dataFetcher.fetchTabTag(
            HomeRemoteRepository.balanceTagUrl,
            tabId,
            subTabType
        )
        if (WalletUiHelper.isForbiddenResponse(response)) {
            response = dataFetcher.fetchTabTag(HomeRemoteRepository.balanceTagUrl, tabId, subTabType)
        }
        val body = response.body()
        if (body != null) {
            tabTagData.postValue(Resource.success(body))
        } else {
            tabTagData.postValue(Resource.error(response.message() ?: ""))
        }
    }

    companion object {
        private const val TAB_REQUEST = "TAB_REQUEST"
        private const val TAB_PARSED = "TAB_PARSED"
        private const val HOME_PAGE_LOADED_EVENT = "home_page_loaded"
        private const val HOME_PAGE_REFRESHED_EVENT = "home_page_refreshed"
        private const val HOME_PAGE_LOAD_FAILED_EVENT = "home_page_load_failed"
        private const val HOME_PAGE_LOADED_SCREEN = "home_tab"

        /**
         * Stops the request trace and starts the parse trace, which is not stopped here. The
         * location goes to LocationCacheManager before publishing. The logged count is the number
         * of failures since the last success, after which it is reset and a new session id is
         * made. For example, two failures and then a success log "2" and leave the count at 0.
         */
        private fun onRequestSuccess(repo: HomeRepo, responseData: HomeData) {
            TraceManager.stopTrace(TAB_REQUEST)
            JumboPerfTrace.stopTrace(
                TAB_REQUEST,
                JumboPerfTrace.PageName.HOME,
                JumboPerfTrace.BusinessType.O2
            )
            TraceManager.startTrace(TAB_PARSED)
            JumboPerfTrace.startTrace(TAB_PARSED)

            val location = responseData.location
            if (location != null) {
                LocationCacheManager.getInstance().handleLocValidityAndLiveData(location)
            }
            repo.setHomeData(Resource.success(responseData))
            AnalyticsHelper.logEvent(
                "api_call_success",
                AnalyticsHelper.eventCount.toString()
            )
            AnalyticsHelper.eventCount = 0
            val sessionId = UUID.randomUUID().toString()
            AnalyticsHelper.sessionId = sessionId
        }

        /**
         * The count is logged before it is incremented, so the first failure logs "0" and the
         * second logs "1".
         */
        private fun onRequestFailure(repo: HomeRepo, responseData: HomeData?) {
            TraceManager.stopTrace(TAB_REQUEST)
            JumboPerfTrace.stopTrace(
                TAB_REQUEST,
                JumboPerfTrace.PageName.HOME,
                JumboPerfTrace.BusinessType.O2
            )
            repo.setHomeData(Resource.error(data = responseData))
            AnalyticsHelper.logEvent(
                "api_cal_fail",
                AnalyticsHelper.eventCount.toString()
            )
            AnalyticsHelper.eventCount++
        }
    }

}
