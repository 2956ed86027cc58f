/*
 * Turns the repository's home response into LiveData the home screen renders: the filtered tab
 * list, tab highlights, drawer and side-menu data, notification count and header, toggle and
 * blocker data. Most derived streams are lazy map transformations of repo.homeData, so their side
 * effects run only while observed: homeDataState updates, search-deeplink caching and the
 * tabFloatingViewData capture. The location flow starts in fetchUserLocation or requestLocation.
 * It registers this object with LocationKit, and onLocationUpdated or onLocationError later
 * decides whether to fetch home data, then unregisters. Tab taps arrive through onTabSelected,
 * which tracks analytics, updates selection and highlight state, and posts tab-bar and membership
 * events.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.analytics2.SingleLiveEvent
import app.auth.social.ListUtils
import app.resources3.PrefsHelper
import app.http.Callback
import app.http.GsonHelper
import app.tracing.TraceManager
import app.commons.upload.listeners.LifecycleObserver
import app.tracking.Tracker
import app.analytics.AnalyticsEvent
import app.consumer.main.home.location.AccuracyIntervals
import app.location.LocationObserver
import app.location.LocationCacheManager
import app.consumer.main.home.location.LocationKit
import app.consumer.main.home.location.gps.LocationStatusHelper
import app.consumer.main.home.offers.OffersTabState
import app.search.listeners.DeeplinkCache
import app.consumer.main.home.tracking.AnalyticsTracker
import app.consumer.main.home.tracking.trackTab
import app.home.menu.data.SearchSnippetHeaderData
import app.home.menu.data.SideMenuData
import app.tabbed.home.AnalyticsHelper
import app.tabbed.home.HomeCartRepository
import app.tabbed.home.HomeRepoHolder
import app.tabbed.home.TabHighlightPrefs
import app.library.main.perf.trace.location.attributes.LocationTraceAttributes
import app.upload.store.Disposer
import app.library.main.user.TabAccess
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.application.zomato.tabbed.user.HomeUserFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.TabHighlightNetworkData
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceOptionsData
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.commons.common.CleverTapEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.mellavio.base.HomeMellaVio
import kotlinx.coroutines.launch
import kotlin.collections.isNullOrEmpty
import app.ui.utils.safeGet

/**
 * Acts as the location listener, bottom-bar tab listener, location and user fragment callback, and
 * upload lifecycle listener at once, so the screen can hand this one object to each of those
 * sources.
 */
class HomeViewModel(
    private val repo: HomeRepo
) : ViewModel(), LocationObserver, BottomNavigationBar.OnTabSelectedListener,
    ConsumerLocationFragment.LocationCallbacks, HomeUserFragment.Listener, LifecycleObserver {
    /**
     * Set by requestLocation and subtracted from the clock when a fix or error arrives to get the
     * fetch duration; onLocationError resets it to 0.
     */
    var lastLocationRequestTime: Long = 0
    /**
     * Read with cachedLongitude only when hasCachedLocation is true, as the point a fresh fix is
     * measured against.
     */
    var cachedLatitude = 0.0
    var cachedLongitude = 0.0
    /**
     * Decides whether a new fix always fetches home data (false) or only when it lies beyond the
     * accuracy cutoff (true); onLocationUpdated sets it back to false after every fix.
     */
    var hasCachedLocation: Boolean = false
    /**
     * Becomes true whenever onLocationUpdated starts a home fetch, in both the cached and uncached
     * branches.
     */
    var locationFetchStarted: Boolean = false
    /**
     * Set when fetchUserLocation runs with location status off; the next fix logs a refresh event
     * comparing locationKey with the new coordinates, then clears the flag.
     */
    var awaitingTimeoutRefresh: Boolean = false
    /**
     * Reported as var3 of that refresh event, with secondLocationTimeout as var4; this class only
     * reads both values.
     */
    var firstLocationTimeout: Long = 0
    var secondLocationTimeout: Long = 0
    /**
     * Chooses the path in retryHomeLoad and onLocationError: false fires retryEvent, true marks
     * the screen as settled instead.
     */
    var hasLoadedHome: Boolean = false
    /**
     * Captured from the latest successful home data inside the homeData map, so it changes only
     * while homeData has an observer.
     */
    var tabFloatingViewData: TabFloatingViewData? = null
    /**
     * Fired with a null payload to ask the screen to start a fresh location fetch.
     */
    val locationRefreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val locationFallbackEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * A plain MutableLiveData, so it keeps the current tab position; onTabSelected reads the old
     * value before overwriting it, and tabHighlights listens to it.
     */
    val tabSelectedEvent: MutableLiveData<Int> = MutableLiveData()
    val actionEvent: SingleLiveEvent<ActionItemData> = SingleLiveEvent()
    val toastMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val webViewEvent: SingleLiveEvent<WebViewIntentModel> = SingleLiveEvent()
    val goldPageEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * First is whether the tab bar is shown for the tab; second passes through
     * shouldUpdateToggleData from postTabState.
     */
    val tabBarStateEvent: SingleLiveEvent<Pair<Boolean, Boolean>> = SingleLiveEvent()
    /**
     * Loading drives the spinner; success(null) is posted to mean "done loading" without carrying
     * data, and error carries the failed response's data.
     */
    val homeDataState: MutableLiveData<Resource<HomeData?>> = MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val retryEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val locationLabelEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val membershipSelectedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val locationReadyEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * A second source for clearing a tab's highlight, alongside tabSelectedEvent.
     */
    val tabIndexEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Holds "latitude, longitude" of LocationKit's data at the moment status was off, for example
     * "1.5, 2.25".
     */
    var locationKey: String = ""

    val unreadNotificationsCount = MediatorLiveData<Int?>()
    val homeData: LiveData<HomeData?>
    val tabsResource: LiveData<Resource<List<Tab>>>
    val blockerItems: LiveData<List<BlockerItemData>?>
    /**
     * Holds one entry per tab in the filtered list, in the same order, so a tab's position also
     * indexes its highlight.
     */
    val tabHighlights: MediatorLiveData<Array<TabHighlightData>>
    /**
     * Declared as LiveData but built as a MediatorLiveData, so code that feeds it casts it back to
     * add a source or set a value.
     */
    val dynamicDrawerData: LiveData<DynamicDrawerData> = MediatorLiveData<DynamicDrawerData>()
    val snippetData: LiveData<SideMenuData?>
    /**
     * Pairs the index of the money tab in the filtered list with its tag data, so the bar can
     * badge that position.
     */
    val zomatoMoneyTabTag: LiveData<Pair<Int, TabTagData>?>
    val isRedUserEnabled: LiveData<Boolean?>
    val toggleData: LiveData<ToggleData?>
    val searchHeaderData: LiveData<SearchSnippetHeaderData?>

    /**
     * Its success path only fires locationReadyEvent; failures are ignored, so the home gets no
     * signal when the fetch fails.
     */
    private val preferencesCallback =
        object : Callback<UserPreferenceOptionsData.Container> {
            override fun onSuccess(response: UserPreferenceOptionsData.Container) {
                locationReadyEvent.value = null
            }
            override fun onFailure(error: Throwable?) {}
        }

    /**
     * A new user's login asks for the food preferences sheet ("show_preference_bottomsheet"): the
     * home fetches its options, and once they are in tells the home (locationReadyEvent).
     */
    fun fetchUserPreferencesIfAsked() {
        if (PrefsHelper.getBoolean("show_preference_bottomsheet", false)) {
            // A new repository and service are built on every call; nothing is kept between calls.
            val preferences = UserPreferenceRepoImpl(RetrofitHelper.createService(PreferencesApiService::class.java))
            preferences.fetchPreferences(preferencesCallback)
            // Options the login already fetched come from the cache, without the callback.
            val cached = preferences.preferenceOptionsResponseLD.value
            if (cached?.status == Resource.Status.SUCCESS) cached.data?.let { preferencesCallback.onSuccess(it) }
        }
    }

    /**
     * Order matters here: tabsResource must exist before tabHighlights and zomatoMoneyTabTag,
     * which read it or add it as a source.
     */
    init {
        homeData =
            repo.homeData.map {
                // Any non-success status maps to null, so observers cannot tell loading from error
                // through this stream.
                if (it.status == Resource.Status.SUCCESS) {
                    tabFloatingViewData = it.data?.tabFloatingViewData
                    it.data
                } else {
                    null
                }
            }
        tabsResource =
            repo.homeData.map {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val searchDeeplinks = it.data?.searchDeeplinks
                        if (searchDeeplinks != null) {
                            // Replaces the in-memory deeplink map and stores it as JSON under
                            // KEY_SEARCH_DEEPLINKS; runCatching swallows serialization or write
                            // errors so tab building continues.
                            DeeplinkCache.deeplinksMap = searchDeeplinks
                            runCatching {
                                PrefsHelper.putString(
                                    "KEY_SEARCH_DEEPLINKS",
                                    GsonHelper.getGson().toJson(
                                        DeeplinkCache.deeplinksMap
                                    )
                                )
                            }
                        }

                        // Example: subtabs [PAGE_INVALID, X] keep X and the tab is added at the
                        // first add. Subtabs [PAGE_INVALID] plus a HomeMellaVio with one valid
                        // item filter down to empty subtabs, and the tab is added at the second
                        // add. Subtabs all invalid with no subTabsV2 pass the first check but end
                        // empty, so the tab is dropped.
                        val tabs = mutableListOf<Tab>()
                        it.data?.tabs?.let { tabsList ->
                            for (tab in tabsList) {
                                if (tab.tabEnum == TabEnum.TAB_TYPE_INVALID) {
                                    continue
                                }
                                // A tab is dropped when it has no subtabs and either has no
                                // subTabsV2 or its HomeMellaVio has an empty item list. If
                                // subTabsV2.data is not a HomeMellaVio, the cast yields null and
                                // the tab is not dropped here.
                                if (ListUtils.isEmpty(
                                        tab.subtabs
                                    ) && ((tab.subTabsV2 == null) || ((
                                            (tab.subTabsV2?.data) as? HomeMellaVio)
                                            ?.items?.isEmpty() == true))) {
                                    continue
                                }
                                // Reassigns subtabs on the Tab object itself, so every holder of
                                // this Tab sees the filtered list.
                                tab.subtabs =
                                    tab.subtabs?.filter { subtab ->
                                        subtab.pageTypeEnum != PageTypeEnum.PAGE_INVALID
                                    }
                                // This add and the one below have opposite conditions on subtabs,
                                // so each tab is added at most once.
                                if (!tab.subtabs.isNullOrEmpty()) {
                                    tabs.add(tab)
                                }
                                val subTabsV2 = tab.subTabsV2
                                // A subTabsV2 whose data is not a HomeMellaVio yields null here,
                                // which counts as empty below.
                                val subTabsV2Items =
                                    if (subTabsV2 == null) {
                                        emptyList<SubTabProvider>()
                                    } else {
                                        (subTabsV2.data as? HomeMellaVio)?.items?.filter { item ->
                                            item.pageTypeEnum != PageTypeEnum.PAGE_INVALID
                                        }
                                    }
                                if (tab.subtabs.isNullOrEmpty() && !subTabsV2Items.isNullOrEmpty()) {
                                    tabs.add(tab)
                                }
                            }
                        }

                        // On success the screen state carries no data; the tabs travel in the
                        // returned resource.
                        homeDataState.value = Resource.success(null)
                        Resource.success(tabs)
                    }
                    Resource.Status.ERROR -> {
                        // The failed response's data reaches homeDataState, while tabsResource
                        // itself reports an error with no data.
                        homeDataState.value = Resource.error(data = it.data)
                        Resource.error()
                    }
                    Resource.Status.LOADING -> {
                        homeDataState.value = Resource.loading()
                        Resource.loading(null)
                    }
                }
            }

        blockerItems =
            repo.homeData.map {
                (if (it.status == Resource.Status.SUCCESS) it.data?.blockerItems else null)
            }

        // Rebuilt from scratch on each successful tab list. Example: three tabs give an array of
        // three, each showing a highlight when TabHighlightPrefs.shouldHighlight agrees for its
        // trackId and checksum.
        tabHighlights = MediatorLiveData<Array<TabHighlightData>>().apply {
            addSource(tabsResource) { resource ->
                if (resource?.status == Resource.Status.SUCCESS) {
                    val size = resource.data?.size ?: 0
                    value = Array(size) { index ->
                        val tab = resource.data.safeGet(index)
                        val showHighlight =
                            if (tab != null) {
                                TabHighlightPrefs.shouldHighlight(tab.trackId, tab.highlightChecksum)
                            } else {
                                // A missing tab falls back to no highlight and the default network
                                // data, so the array always matches the list size.
                                false
                            }
                        TabHighlightData(
                            showHighlight,
                            tab?.highlightNetworkData ?: TabHighlightNetworkData.getDefault()
                        )
                    }
                }
            }
            // Clears the selected tab's highlight, then sets the same array again so observers are
            // notified of the in-place change.
            addSource(tabSelectedEvent) { position ->
                position?.let {
                    // Until the first successful tab list has built the array, a selection changes
                    // nothing here.
                    val tabHighlightsArray = this.value ?: return@addSource
                    clearTabHighlight(it, tabHighlightsArray)
                    this.value = tabHighlightsArray
                }
            }
            addSource(tabIndexEvent) { position ->
                position?.let {
                    val tabHighlightsArray = this.value ?: return@addSource
                    clearTabHighlight(it, tabHighlightsArray)
                    this.value = tabHighlightsArray
                }
            }
        }

        snippetData =
            repo.pageData.map {
                it.data
            }

        // Needs a non-null titleText and a loaded tab list; with several money tabs the last index
        // wins, and otherwise the value is null.
        zomatoMoneyTabTag =
            repo.tabTagData.map {
                val tagData = it.data
                var pair: Pair<Int, TabTagData>? = null
                if (tagData?.titleText != null) {
                    // Reads tabsResource.value at the moment the tag arrives, so the result
                    // depends on the tab list already being present.
                    tabsResource.value?.data?.forEachIndexed { index, tab ->
                        if (tab.tabEnum == TabEnum.TAB_TYPE_ZOMATO_MONEY) {
                            pair = Pair(index, tagData)
                        }
                    }
                }
                pair
            }

        isRedUserEnabled =
            repo.homeData.map {
                it.data?.redData?.isUserRedEnabled
            }

        toggleData =
            repo.homeData.map {
                it.data?.tabFloatingViewData?.floatingViewData as? ToggleData
            }

        searchHeaderData =
            repo.homeData.map {
                it.data?.searchSnippetHeaderData
            }

        // Starts the screen in the not-loading state before any fetch.
        homeDataState.value = Resource.success(null)
        unreadNotificationsCount.addSource(repo.homeData) {
            unreadNotificationsCount.value = it?.data?.unreadNotifications
        }
        (dynamicDrawerData as MediatorLiveData<DynamicDrawerData>).addSource(repo.pageData) {
            // The drawer data is built inside a viewModelScope coroutine, which runs on the main
            // dispatcher, and only when the page response carries data.
            it?.data?.let { menuData ->
                viewModelScope.launch {
                    (dynamicDrawerData as MediatorLiveData<DynamicDrawerData>).value =
                        DynamicDrawerData.create(menuData)
                }
            }
        }
        // Registers for upload callbacks; onCleared removes the registration.
        Disposer.addListener(this)
    }

    /**
     * Fetches home data for a location the user chose, tagged as an app-launch source while the
     * repository reports an app launch and a home source otherwise, then closes the manual
     * detection trace.
     */
    fun setManualLocation(location: ZomatoLocation) {
        AnalyticsHelper.logEvent("fetch_using_z_loc")
        repo.fetchHomeData(
            location,
            if (repo.isAppLaunch) {
                LocationSearchSource.APP_LAUNCH.source
            } else {
                LocationSearchSource.APP_HOME.source
            }
        )
        TraceManager.stopTrace("LOCATION_DETECTION_MANUAL")
        JumboPerfTrace.logTrace(
            "LOCATION_DETECTION_MANUAL",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )
    }

    /**
     * Picks the location source in order: the cached flag asks for a refresh; else the login
     * location, else the splash location, each fetched directly with a fetch time of 0; else the
     * fallback button or a refresh request.
     */
    fun fetchUserLocation(
        showCurrentLocationButton: Boolean,
        cached: Boolean,
        isStatusOff: Boolean
    ) {
        // Captures the coordinates known before status went off so the later successful fix can be
        // logged against them.
        if (isStatusOff) {
            awaitingTimeoutRefresh = true
            val client = LocationKit.getInstance()
            locationKey =
                "${client.locationData.latitude}" + ", " +
                    "${client.locationData.longitude}"
        }

        AnalyticsHelper.logEvent("fetch_using_lat_lng")
        if (cached) {
            locationRefreshEvent.value = null
        } else {
            if (LocationKit.getInstance().locationData.loginLocation != null) {
                AnalyticsHelper.logEvent("using_login_location")
                LocationKit.getInstance().locationData.loginLocation?.let { location ->
                    LocationKit.getInstance().removeListener(this)
                    repo.fetchHomeDataForLocation(location, 0L)
                }
            } else if (LocationKit.getInstance().locationData.splashLocation != null) {
                AnalyticsHelper.logEvent("using_splash_location")
                LocationKit.getInstance().locationData.splashLocation?.let { loc ->
                    LocationKit.getInstance().removeListener(this)
                    repo.fetchHomeDataForLocation(loc, 0L)
                }
            } else if (showCurrentLocationButton) {
                locationFallbackEvent.value = null
            } else {
                locationRefreshEvent.value = null
            }
        }
    }

    /**
     * Returns null when the name is null, the tabs are not loaded, or no tab matches (-1 becomes
     * null); valueOf throws IllegalArgumentException for a name that is no TabEnum constant.
     */
    fun indexOfTab(tabName: String?): Int? {
        return tabName?.let { TabEnum.valueOf(it) }?.let { tabToFind ->
            tabsResource.value?.data?.indexOfFirst {
                it.tabEnum == tabToFind
            }?.takeIf { it != -1 }
        }
    }

    /**
     * For the two listed upload types, rebuilds the drawer from the last page response already
     * held by the repository; other types and missing page data do nothing.
     */
    override fun uploadFinished(
        type: Int,
        requestType: Int,
        id: Int,
        data: Any?,
        status: Int,
        success: Boolean,
        message: String?
    ) {
        // rebuild the drawer data for these upload types
        if (type == 1520 || type == 1523) {
            repo.pageData.value?.data?.let { menuData ->
                viewModelScope.launch {
                    (dynamicDrawerData as MediatorLiveData<DynamicDrawerData>).value =
                        DynamicDrawerData.create(menuData)
                }
            }
        }
    }

    /** Asks for the side menu of the current city; [dynamicDrawerData] and [snippetData] follow its answer. */
    fun loadDrawer() {
        repo.fetchSubTabs(LocationCacheManager.cityId)
    }

    /**
     * Matches on the enum's id, not the tab's own id, and returns the first match or null.
     */
    fun getTabById(tabId: String): Tab? {
        return tabsResource.value?.data?.find {
            it.tabEnum.id == tabId
        }
    }

    /**
     * Stamps the request time before registering so onLocationUpdated and onLocationError can
     * measure elapsed time, and shows loading meanwhile.
     */
    fun requestLocation() {
        lastLocationRequestTime = System.currentTimeMillis()
        homeDataState.value = Resource.loading()
        LocationKit.getInstance().fetchLocation(this)
    }

    /**
     * Stops location listening first, then either asks the screen to retry the whole load or just
     * ends the loading state.
     */
    fun retryHomeLoad() {
        LocationKit.getInstance().removeListener(this)
        if (!hasLoadedHome) {
            retryEvent.value = null
        } else {
            homeDataState.value = Resource.success(null)
        }
    }

    /**
     * Launches one tag fetch per money tab in the current list; a null postBackParams is sent as
     * an empty string, and nothing happens before tabs load.
     */
    fun fetchTabTagData(list: ArrayList<*>? = null, postBackParams: String? = null) {
        tabsResource.value?.data?.forEach { tab ->
            if (tab.tabEnum == TabEnum.TAB_TYPE_ZOMATO_MONEY) {
                viewModelScope.launch { repo.fetchTabTagData(tab.id, postBackParams.orEmpty()) }
            }
        }
    }

    /**
     * Example: a membership tab whose only subtab is PAGE_GOLD_PLAN posts (false,
     * shouldUpdateToggleData), as do search, videos and money tabs; an out-of-range position posts
     * nothing. postValue lets this run off the main thread.
     */
    fun postTabState(position: Int, shouldUpdateToggleData: Boolean) {
        val tab: Tab? =
            tabsResource
                .value
                ?.data
                ?.safeGet(position)
        if (tab != null) {
            tabBarStateEvent.postValue(
                Pair(
                    !(tab.tabEnum == TabEnum.TAB_TYPE_SEARCH ||
                        tab.tabEnum == TabEnum.TAB_TYPE_VIDEOS ||
                        tab.tabEnum == TabEnum.TAB_TYPE_ZOMATO_MONEY ||
                        (tab.tabEnum == TabEnum.TAB_TYPE_MEMBERSHIP &&
                            tab.subtabs?.size == 1 &&
                            (
                                tab.subtabs?.get(0)?.pageTypeEnum ==
                                    PageTypeEnum.PAGE_GOLD_PLAN
                                ))),
                    shouldUpdateToggleData
                )
            )
        }
    }

    /**
     * Handles one fix: logs the timeout refresh if pending, records snapping and trace data,
     * signals readiness, then fetches home data unless a close-enough cached location is already
     * showing.
     */
    override fun onLocationUpdated(location: Location) {
        if (awaitingTimeoutRefresh) {
            awaitingTimeoutRefresh = false
            Tracker.trackEvent(
                AnalyticsEvent.builder().apply {
                    eventName = "location_refreshed_after_timeout_success"
                    var1 = locationKey
                    var2 = "${location.latitude}, ${location.longitude}"
                    var3 = firstLocationTimeout.toString()
                    var4 = secondLocationTimeout.toString()
                }.build(),
                ""
            )
        }
        val locationFetchTime = System.currentTimeMillis() - lastLocationRequestTime
        LocationSnappingTracker.currentSnappedConfig =
            LocationSnappingTracker.SnappedLocConfig(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = location.accuracy,
                timeTaken = locationFetchTime
            )
        TraceManager.stopTrace("LOCATION_DETECTION_AUTO")
        JumboPerfTrace.logTrace(
            "LOCATION_DETECTION_AUTO",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )
        LocationTraceAttributes.put("LOCATION_DETECTION_WITH_DATA", true)
        // Logs the failure count so far with the success, i.e. how many failures preceded this
        // fix.
        AnalyticsHelper.logEvent(
            "lat_lng_success",
            (AnalyticsHelper.locationFailCount).toString()
        )
        locationReadyEvent.value = null

        // Without a cached location every fix fetches home data.
        if (!hasCachedLocation) {
            locationFetchStarted = true
            repo.fetchHomeDataForLocation(location, locationFetchTime)
        } else {
            // Location.distanceBetween writes the distance in metres into the first slot of this
            // array.
            val distInMeter = FloatArray(1)
            Location.distanceBetween(
                cachedLatitude,
                cachedLongitude,
                location.latitude,
                location.longitude,
                distInMeter
            )
            // Only a fix farther from the cached point than the cutoff replaces the cached home,
            // shows loading and invalidates the location cache.
            if (distInMeter[0] > AccuracyIntervals.ACCURACY_CUTOFF) {
                homeDataState.value = Resource.loading()
                repo.fetchHomeDataForLocation(location, locationFetchTime)
                AnalyticsHelper.logInaccurateCacheUsed(
                    distInMeter[0].toString()
                )
                if (LocationKit.getInstance().locationData.locationSelectedBeforeRefresh) {
                    LocationKit.getInstance().locationData.locationSelectedBeforeRefresh = false
                    AnalyticsHelper.logEvent("location_selected_before_refresh")
                }
                LocationKit.getInstance().locationData.cacheInvalidatedEvent.value = null
                locationFetchStarted = true
            }
        }

        // Treats the listener as one-shot: the cache flag is reset and this object unregisters, so
        // the next fix needs a new fetchLocation call.
        hasCachedLocation = false
        LocationKit.getInstance().removeListener(this)
    }

    /**
     * Unregisters from both listener sources and drops the shared repository reference so they no
     * longer point at a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        Disposer.removeListener(this)
        HomeRepoHolder.current = null
        LocationKit.getInstance().removeListener(this)
    }

    /**
     * Tracks the exit of the previous tab first, while tabSelectedEvent still holds the old
     * position (0 if none), then updates selection.
     */
    override fun onTabSelected(position: Int, extras: String?) {
        if (extras?.contains(TabEnum.TAB_TYPE_OFFERS_TAB.id) == true) {
            OffersTabState.isOffersTabOpened = true
        }

        AnalyticsTracker.trackTab(
            tabsResource.value?.data.safeGet(
                tabSelectedEvent.value ?: 0
            ),
            "tab_exit"
        )
        // A null extras skips event tracking and the gate check, selecting the tab directly.
        if (extras != null) {
            val displayTitle = LocationKit.getCurrentLocation()?.displayTitle
            val entityName = LocationKit.getCurrentLocation()?.entityName
            val cityId = LocationKit.getCurrentLocation()?.city?.id ?: 0
            val countryId = LocationKit.getCurrentLocation()?.city?.countryId ?: 0
            EventTracker.track(
                CleverTapEvent("Home_Page_Viewed").apply {
                    addProperty("Page", extras)
                    addProperty("Page_Source", "")
                    addProperty("Place_Name", displayTitle)
                    addProperty("Saved_Address", entityName)
                    addProperty("Deeplink", "")
                    addProperty("Campaign_ID", "")
                    addProperty("City_ID", cityId)
                    addProperty("Country_ID", countryId)
                }
            )
            // the tab with ordinal 8 is redirected when access is not allowed
            when {
                // When the gate blocks, goldPageEvent fires and tabSelectedEvent keeps the old
                // position, so the highlight of the tapped tab is not cleared, though postTabState
                // still runs for the new position.
                TabEnum.valueOf(extras).ordinal == 8 &&
                    !TabAccess.isAllowed() -> {
                    goldPageEvent.value = null
                }
                else -> {
                    tabSelectedEvent.value = position
                }
            }
        } else {
            tabSelectedEvent.value = position
        }
        postTabState(position, false)
        // True only for a membership tab with exactly one subtab of PAGE_GOLD_PLAN or
        // PAGE_GOLD_PLAN_V15; postTabState's bar check accepts only PAGE_GOLD_PLAN.
        tabsResource.value?.data?.safeGet(position)?.let { tab ->
            membershipSelectedEvent.postValue(
                tab.tabEnum == TabEnum.TAB_TYPE_MEMBERSHIP &&
                    tab.subtabs?.size == 1 &&
                    (
                        tab.subtabs?.safeGet(0)?.pageTypeEnum ==
                            PageTypeEnum.PAGE_GOLD_PLAN ||
                            tab.subtabs?.safeGet(
                                0
                            )?.pageTypeEnum ==
                            PageTypeEnum.PAGE_GOLD_PLAN_V15
                        )
            )
        }
    }

    /**
     * Records elapsed time without coordinates, closes the auto detection trace, logs the failure,
     * then decides what the screen shows.
     */
    override fun onLocationError(
        errorType: String?
    ) {
        LocationSnappingTracker.currentSnappedConfig =
            LocationSnappingTracker.SnappedLocConfig(
                timeTaken = System.currentTimeMillis() - lastLocationRequestTime
            )
        lastLocationRequestTime = 0
        LocationTraceAttributes.put("LOCATION_DETECTION_WITH_DATA", false)
        TraceManager.stopTrace("LOCATION_DETECTION_AUTO")
        JumboPerfTrace.logTrace(
            "LOCATION_DETECTION_AUTO",
            JumboPerfTrace.PageName.HOME,
            JumboPerfTrace.BusinessType.O2
        )
        // Logs the count before this failure is added, so the first failure reports 0 and then
        // raises the count to 1.
        AnalyticsHelper.logEvent(
            "lat_lng_fail",
            (AnalyticsHelper.locationFailCount).toString()
        )

        Tracker.trackEvent(
            AnalyticsEvent.builder().apply {
                eventName = "GPSLocationFetchFailed"
                var4 = LocationStatusHelper.getStatus()
                var5 = errorType
            }.build(),
            ""
        )
        AnalyticsHelper.locationFailCount++
        LocationKit.getInstance().removeListener(this)
        // With a cached location the error leaves the screen as it is; otherwise it asks for a
        // retry when nothing has loaded, or ends loading and refreshes the location label.
        if (!hasCachedLocation) {
            if (!hasLoadedHome) {
                retryEvent.value = null
            } else {
                homeDataState.value = Resource.success(null)
                locationLabelEvent.value = LocationKit.getLocationLabel(true)
            }
        }
    }

    /**
     * Always builds a HomeViewModel with the given repository and casts it to whatever class is
     * requested.
     */
    class HomeViewModelFactory(private val repo: HomeRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(repo) as T
    }

    /**
     * Upload starts need no handling; only uploadFinished acts.
     */
    override fun uploadStarted(type: Int, id: Int, message: String?, data: Any?) {}

    /**
     * Holds the id of the tab treated as default, starting as the home tab's id.
     */
    var defaultTabId: String = TabEnum.TAB_TYPE_HOME.id

    /** The repository of the home data, as the screen's observers read it. */
    val homeRepo: HomeRepo
        get() = repo

    /** Set once the home data has carried a location prompt. */
    var locationPromptReceived: Boolean = false

    /** Refreshes the floating cart bar when the screen asks for it. */
    val cartRepository: HomeCartRepository by lazy { HomeCartRepository() }

    /**
     * Changes the entry in place and returns the same array. It acts only for an in-range position
     * that is still highlighted, and stores the tab's checksum under its trackId when one exists.
     */
    fun clearTabHighlight(
        position: Int,
        array: Array<TabHighlightData>
    ): Array<TabHighlightData> {
        if (position > -1 && position < array.size && array[position].showHighlight) {
            array[position].let {
                it.showHighlight = false
            }
            val tab = tabsResource.value?.data?.safeGet(position)

            tab?.highlightChecksum?.let { cs -> TabHighlightPrefs.setHighlightChecksum(tab.trackId, cs) }
        }

        return array
    }
}
