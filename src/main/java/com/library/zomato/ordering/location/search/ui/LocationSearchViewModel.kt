/*
 * Drives the location search screen, holding the list rows, the one-shot UI events and the
 * debounced query handling in one view model backed by a LocationSearchRepository. Repository
 * LiveData sources feed two mediators: searchResultsLiveData, rebuilt by refreshItems from saved
 * addresses, search results, an error item or a loader, and pendingItemUpdates, which reports rows
 * whose full location had to be fetched. Taps on rows, current-location requests and address
 * actions go through validity and deliverability checks and then fire SingleLiveEvents that the
 * screen observes to navigate. refreshItems only publishes while isResumed is true, so the screen
 * must call resetState to flush an update held back after showCurrentLocationProgress. onCleared
 * undoes the listener and observer registrations made in init and drops pending debounced queries.
 */
package com.library.zomato.ordering.location.search.ui

import android.location.Location
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.tracking.Tracker as AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.location.model.LocationMapFooter
import app.location.api.LocationRepositoryImpl
import app.location.api.LocationResult2
import app.location.LocationCacheManager
import app.location.address.UserAddressMapper
import app.location.search2.LocationSearchViewModel as LocationSearchRepository
import app.locationsearch.ui.LocationSearchViewModel as FeedbackService
import app.actions.location.LocationEventTracking as LocationSearchTracker
import app.order.network.CartNetwork
import app.auth.social.ListUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.analytics2.SingleLiveEvent
import app.http.Callback
import app.http.utils.NetworkUtils
import app.base.items.SearchItem
import app.ui.header.model.HeaderItem
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemDataV2
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData
import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.data.SeeMoreButtonData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment.InitModel
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Both the row-level state and the events are kept here, and repo is shared with the cart network
 * listener list for the whole view model lifetime; tracker may be null, in which case every
 * tracking call is skipped.
 */
open class LocationSearchViewModel(
    private val repo: LocationSearchRepository,
    private val tracker: LocationSearchTracker? = null,
) : ViewModel(),
    FeedbackService {
    /**
     * A preference value of zero or below falls back to the default, so the delay used for the
     * first keystrokes of a burst is always positive.
     */
    private val debounceDelayBeforeThreshold =
        PrefsHelper
            .getInt(
                KEY_DEBOUNCE_DELAY_BEFORE_THRESHOLD,
                DEFAULT_DEBOUNCE_DELAY_BEFORE_THRESHOLD,
            ).takeIf { it > 0 } ?: DEFAULT_DEBOUNCE_DELAY_BEFORE_THRESHOLD

    private val debounceDelayAfterThreshold =
        PrefsHelper
            .getInt(
                KEY_DEBOUNCE_DELAY_AFTER_THRESHOLD,
                DEFAULT_DEBOUNCE_DELAY_AFTER_THRESHOLD,
            ).takeIf { it > 0 } ?: DEFAULT_DEBOUNCE_DELAY_AFTER_THRESHOLD

    /**
     * coerceAtLeast(1) means the default of 0 becomes 1, so with default preferences any non-empty
     * query is sent after the delay.
     */
    private val debounceMinChars =
        PrefsHelper
            .getInt(
                KEY_DEBOUNCE_MIN_CHAR,
                DEFAULT_MIN_CHARS,
            ).coerceAtLeast(1)

    private val debounceThresholdCharLength =
        PrefsHelper
            .getInt(
                KEY_DEBOUNCE_THRESHOLD_CHAR_LENGTH,
                DEFAULT_THRESHOLD_CHAR_LENGTH,
            ).takeIf { it > 0 } ?: DEFAULT_THRESHOLD_CHAR_LENGTH

    /**
     * Set from the search params limit and reported when search is closed or a searched result is
     * tapped.
     */
    private var resultCount = 0

    /**
     * Kept so a later current-location request can emit the pin page event at once instead of
     * waiting for a new fix.
     */
    private var lastLocation: Location? = null

    /**
     * Set when refreshItems runs while the screen is not resumed; resetState checks it to publish
     * the missed list.
     */
    private var pendingUpdate = false

    /**
     * While true, refreshItems shows a loader row in place of results or error rows.
     */
    private var showLoader = false

    /**
     * Curated saved-address rows, shown by buildItemList only when there is neither an error nor a
     * search result list.
     */
    private var suggestions: List<SearchItem>? = null

    /**
     * Rows built from the latest search response; null means the screen falls back to the
     * saved-address layout.
     */
    private var searchResults: ArrayList<SearchItem>? = null

    private var errorItem: ErrorItemData? = null

    private var hasError = false

    /**
     * Number of text changes since the last query was sent; chooses between the two debounce
     * delays.
     */
    private var pendingQueryCount = 0

    /**
     * True between a current-location request and the moment the pin page event is emitted with a
     * location.
     */
    private var waitingForLocation = false

    private val clearEvent = SingleLiveEvent<Void>()

    private val confirmLocationNav = SingleLiveEvent<InitModel>()

    private val loadingEvent = SingleLiveEvent<Boolean>()

    private val toastEvent = SingleLiveEvent<String>()

    private val locationSelectedEvent = SingleLiveEvent<Pair<ZomatoLocation, ResultType>>()

    private val addressSelectedEvent = SingleLiveEvent<Pair<AddressResultModel, ResultType>>()

    private val locationChangedEvent = SingleLiveEvent<ZomatoLocation>()

    private val emptyStateEvent = SingleLiveEvent<Boolean>()

    private val confirmPinEvent = SingleLiveEvent<InitModel>()

    private val refreshEnabledEvent = SingleLiveEvent<Boolean>()

    private val confirmLocationWithLocationEvent = SingleLiveEvent<Pair<InitModel?, Location>>()

    /**
     * Latest location item whose loading state changed, for the UI to refresh
     */
    private val pendingItemUpdates = MediatorLiveData<SearchItem>()

    private val messageData: LiveData<MessageData> = repo.getHeaderMessage()
    private val footerData: LiveData<FooterData> = repo.getFooterData()
    private val secondaryMessage: LiveData<MessageData> = repo.getFooterMessage()

    private val buttonData: LiveData<ButtonData> = repo.getButtonData()

    private val pinLocationInfo: LiveData<PinLocationInfo> = repo.getPinLocationInfo()
    private val locationFromLatLng: LiveData<LocationFromLatLngResponse> = repo.getReverseGeocodeResponse()

    private val retryEvent = repo.getNavigationEvents()

    private val searchState = repo.getErrorState()

    private val titlePair = repo.getTitleAndSubtitle()

    /**
     * Read once at construction; also decides whether the last saved-address row loses its bottom
     * separator.
     */
    private val supportsAddressSearch: Boolean = repo.hasLocationPermission()

    private val showPoweredBy = repo.isSearchFocused()

    /**
     * map is lazy, so this tracking side effect only runs while the value has an observer, which
     * is why init attaches a no-op observer with observeForever.
     */
    private val resultCountLiveData: LiveData<Unit> = repo.getSearchParams().map {
        if (it != null) {
            tracker?.trackSearchResult(
                it,
                repo.getStarterConfig().searchType.name,
                getSessionId(),
                getResultTypeName(),
                getPlaceServiceability(),
            )
        }
        // A null params value resets the count to 0.
        resultCount = it?.limit ?: 0
    }

    // Observe results live data for tracker side effects for result counts
    // doesn't provide any UI values
    private val resultCountObserver = Observer<Unit> { /* no op*/ }

    /**
     * Starts true; showCurrentLocationProgress sets it false and resetState sets it back.
     */
    private var isResumed = true

    /**
     * Posts the debounced query; each text change and onCleared clear all of its pending
     * callbacks.
     */
    private val handler = Handler()

    private val loadStateLiveData = repo.getLoadState()

    private val searchResultsLiveData = MediatorLiveData<List<SearchItem>>()

    /**
     * These row instances are reused across rebuilds, so changing loading, error or title on them
     * and calling refreshItems updates the visible row.
     */
    private var currentLocationItem = CurrentLocationItemData()
    private var currentLocationItemV2 = CurrentLocationItemDataV2()

    /**
     * Lazy, so the add-address row and the saved-addresses header are created once and reused in
     * every rebuild.
     */
    private val addAddressItemData = lazy { AddAddressItemData() }

    private val userAddressesTitle = lazy { sectionHeader(ResourceUtils.getString(R.string.saved_addresses)) }

    private var query = ""

    init {
        // In edit mode the saved locations are fetched on the IO dispatcher without blocking
        // construction.
        if (repo.isEditMode()) {
            viewModelScope.launch(Dispatchers.IO) {
                repo.fetchLocations()
            }
        }

        // Seeded once from the repository; the screen reads it through getAddressSavedEvent.
        refreshEnabledEvent.value = repo.isSearchActive()

        /**
         * maintain list of search activity live data
         */
        searchResultsLiveData.addSource(repo.getSavedAddresses()) { savedAddress ->
            savedAddress?.let {
                curateAddresses(it)
            }
        }

        // A null resource clears results, error and error flag and then rebuilds, which leads
        // refreshItems to the saved-address layout.
        searchResultsLiveData.addSource(repo.getCountries()) { resource ->
            if (resource == null) {
                emptyStateEvent.value = false
                searchResults = null
                errorItem = null
                hasError = false
            } else {
                // Branches on the status ordinal: 0 carries data, 1 shows the no-internet text in
                // the error row, 2 sets hasError so refreshItems publishes an empty list.
                when (resource.status.ordinal) {
                    0 -> {
                        hasError = false
                        val countries = resource.data
                        if (countries == null) {
                            // With no data, earlier non-empty results are kept and the branch
                            // returns without rebuilding; otherwise the top snippets are shown
                            // above a visible error row.
                            emptyStateEvent.value = false
                            // Keep the previous results if there are any, else show the top snippets
                            if (!searchResults.isNullOrEmpty()) {
                                errorItem = null
                                return@addSource
                            }
                            // Both snippet lists are optional; a null one adds nothing.
                            searchResults = ArrayList<SearchItem>().apply {
                                repo.getTopSnippets()?.forEach { add(it) }
                                repo.getTopSnippetsV2()?.forEach { add(it) }
                            }
                            errorItem = ErrorItemData().apply {
                                showErrorState = true
                            }
                        } else if (countries.isEmpty()) {
                            errorItem = ErrorItemData().apply {
                                showErrorState = true
                            }
                            searchResults = null
                        } else {
                            searchResults = ArrayList<SearchItem>().apply {
                                repo.getTopSnippets()?.forEach { add(it) }
                                repo.getTopSnippetsV2()?.forEach { add(it) }
                            }
                            // pos runs across all groups, so two groups with 2 and 3 suggestions
                            // give positions 0, 1, 2, 3, 4, while index restarts per group and
                            // only marks each group's first row with a top separator.
                            var pos = 0
                            countries.forEach { model ->
                                if (!TextUtils.isEmpty(model.title)) {
                                    searchResults?.add(
                                        HeaderItem(LocationSearchRvData.SECTION_HEADER).apply {
                                            setTitle(
                                                model.title,
                                            )
                                            setImageUrl(model.imageUrl)
                                        },
                                    )
                                }
                                model.locationSuggestions?.forEachIndexed { index, location ->
                                    searchResults?.add(
                                        LocationItemData().apply {
                                            if (index == 0) {
                                                showTopSeparator = true
                                            }
                                            position = pos
                                            // The "searched" identifier makes isValidLocation
                                            // require coordinates and makes trackLocationSelected
                                            // report a search result tap.
                                            identifier = "searched"
                                            title = location.displayTitle
                                            subTitle = location.displaySubtitle
                                            zomatoLocation = location
                                            icon = location.icon
                                            distance = location.distance
                                        },
                                    )
                                    pos++
                                }
                            }
                            this.errorItem = null
                        }
                        emptyStateEvent.value = false
                    }

                    1 -> {
                        hasError = false
                        emptyStateEvent.value = false
                        searchResults = null
                        errorItem = ErrorItemData().apply {
                            showErrorState = false
                            query = ResourceUtils.getString(com.zomato.zdatakit.R.string.emptycases_no_internet)
                        }
                    }

                    // Returns before refreshItems, so the list keeps its last published value
                    // while emptyStateEvent reports the error.
                    2 -> {
                        hasError = true
                        emptyStateEvent.value = true
                        errorItem = null
                        return@addSource
                    }
                }
            }
            refreshItems()
        }

        // Needed for resultCountLiveData to run at all; removed again in onCleared.
        resultCountLiveData.observeForever(resultCountObserver)

        // Receives an item after the repository fetched its full location: loading is cleared,
        // selection proceeds only if the location is now valid and has an identifier, and the item
        // is republished so the row redraws.
        pendingItemUpdates.addSource(repo.getSelectedItem()) {
            val locationItem = it
            locationItem?.loading = false
            val zomatoLocation = locationItem?.zomatoLocation
            if (zomatoLocation != null && isValidLocation(zomatoLocation, locationItem.identifier)) {
                locationItem.identifier?.let { it1 -> handleLocationSelection(locationItem, it1) }
            }
            pendingItemUpdates.value = locationItem
        }
        // A null message falls back to the connectivity-based network error text.
        pendingItemUpdates.addSource(repo.getQueryEvents()) {
            toastEvent.value = it ?: getNetworkErrorMessage()
        }
        // register with order network
        CartNetwork.addListener(repo)

        // Publishes the initial list; in edit mode the saved addresses may not have arrived yet,
        // so curateAddresses rebuilds later.
        refreshItems()
    }

    /**
     * In the V3 flow the current-location V2 row found in the published list becomes the instance
     * this class mutates and its index is returned; if absent, null is returned.
     */
    override fun getSelectedIndex(visibility: Boolean, siteId: String?): Int? {
        val items = searchResultsLiveData.value ?: return null
        if (repo.getStarterConfig().isV3Flow) {
            val index =
                items.indexOfFirst { it.getType() == LocationSearchRvData.CURRENT_LOCATION_V2 }
            if (index != -1) {
                (items[index] as? CurrentLocationItemDataV2)?.let {
                    currentLocationItemV2 = it
                    return index
                }
            }
            return null
        }
        // In the other flow the matching row gets visibility as its loading flag and siteId as its
        // subtitle and is adopted, but null is always returned.
        val index =
            items.indexOfFirst { it.getType() == LocationSearchRvData.CURRENT_LOCATION }

        if (index != -1) {
            val newList = items[index] as? CurrentLocationItemData
            newList?.loading = visibility
            newList?.subtitle = siteId
            newList?.let {
                currentLocationItem = it
            }
        }
        return null
    }

    override fun hasCurrentLocation() = repo.getStarterConfig().isV3Flow

    override fun getClearEvent(): SingleLiveEvent<Void> = clearEvent

    override fun getAddressText(): String {
        return q8.b0.a.nullToEmpty(repo.getPlaceId())
    }

    override fun getMessageData(): LiveData<MessageData> {
        return secondaryMessage
    }

    /**
     * The saved address is converted to a location and paired with the repository's result type
     * for the result event.
     */
    override fun onAddressSelected(userAddress: UserAddress) {
        locationSelectedEvent.value =
            UserAddressMapper.toZomatoLocation(userAddress).run {
                repo.isCurrentLocationAvailable()
                this to repo.getResultType()
            }
    }

    override fun clearSearch() {
        tracker?.trackSearchClosed(
            getSessionId(),
            getResultTypeName(),
            resultCount,
            query,
        )
    }

    override fun getInitModelEvent(): SingleLiveEvent<InitModel> = confirmPinEvent

    override fun getInitModelAndLocationEvent(): SingleLiveEvent<Pair<InitModel?, Location>> = confirmLocationWithLocationEvent

    override fun getConfirmLocationNavEvent(): SingleLiveEvent<InitModel> = confirmLocationNav

    override fun getResultEvent(): SingleLiveEvent<Pair<ZomatoLocation, ResultType>> = locationSelectedEvent

    override fun getLocationAccessEvent(): SingleLiveEvent<Boolean> = loadingEvent

    override fun getSearchResults(): LiveData<List<SearchItem>> {
        return searchResultsLiveData
    }

    override fun isLoading(): Boolean {
        return repo.getResultType() == ResultType.INTERNAL
    }

    override fun getErrorMessage(): LiveData<MessageData> {
        return messageData
    }

    override fun getPinLocationInfo(): LiveData<PinLocationInfo> = pinLocationInfo

    /**
     * Builds the default layout: optional current-location row, then either a single loader or the
     * add-address row and the saved-address suggestions.
     */
    open fun buildItemList(list: ArrayList<SearchItem>) {

        // Only one current-location row is added, the V2 one in the V3 flow.
        if (repo.isGpsEnabled()) {
            if (repo.getStarterConfig().isV3Flow) {
                list.add(currentLocationItemV2)
            } else {
                list.add(currentLocationItem)
            }
        }

        val extra = ArrayList<SearchItem>()
        if (showLoader) {
            extra.add(loaderItem())
        } else {
            // extra is still empty here, so in both branches index is 0 and the add-address row
            // and optional loader go to the front of extra.
            if (repo.isSearchEnabled()) {
                var index = 0
                val items = mutableListOf<SearchItem>(addAddressItemData.value)
                if (repo.getStarterConfig().needAddressModel) {
                    // The address loader is added only when the load state pair has type 1 and
                    // LOADING.
                    val addressLoadState = repo.getLoadState().value
                    if (addressLoadState != null &&
                        addressLoadState.first == 1 &&
                        addressLoadState.second == LoadState.LOADING
                    ) {
                        items.add(loaderItem())
                    }
                } else {
                    index = extra.size
                }

                extra.addAll(index, items)
            }

            // When the input is empty the suggestions get a header with the city name, or the
            // saved-addresses title if the repository has no city name.
            if (!ListUtils.isEmpty(suggestions)) {
                if (repo.isInputEmpty()) {
                    repo.getCityName()?.let { extra.add(sectionHeader(it)) } ?: extra.add(userAddressesTitle.value)
                }
                suggestions?.let { extra.addAll(it) }
            }
        }
        list.addAll(extra)
    }

    /**
     * Turns saved addresses into list rows, delivering addresses first, truncated with a see-more
     * button when not everything is to be shown.
     */
    fun curateAddresses(addresses: List<UserAddress>) {
        addresses.sortedBy { it.isRestaurantDelivers }
        // sortedBy on the negated flag puts addresses with isRestaurantDelivers true first,
        // keeping their relative order, so a first delivering address gets index 0 and the top
        // separator.
        var locationSearchItems = addresses.asSequence().sortedBy { !it.isRestaurantDelivers }.mapIndexed<UserAddress, SearchItem> { index, userAddress ->
            val isEditMode = repo.getResId().let { it != null && it != 0 }
            LocationItemData().apply {
                if (index == 0) {
                    showTopSeparator = true
                }
                shouldShowTag = userAddress.id == repo.getStarterConfig().crystalAddressId
                position = index
                showEditOptions = true
                identifier = "saved_address"
                title = userAddress.displayTitle
                subTitle = userAddress.displaySubtitle
                // When delivery info is not shown, delivers is forced true; when it is shown, it
                // follows the address.
                val shouldShowDelivers = isEditMode || repo.getStarterConfig().forceShowDeliversTo
                this.shouldShowDelivers = shouldShowDelivers
                delivers = !shouldShowDelivers || userAddress.isRestaurantDelivers
                zomatoLocation = UserAddressMapper.toZomatoLocation(userAddress)
                icon = userAddress.icon
                distance = userAddress.distance
            }
        }.toMutableList()

        // Example: 5 addresses with getItemCount() of 3 and no fetch running give 3 address rows
        // plus a see-more row; onSeeMoreClicked later rebuilds after asking the repository to show
        // all.
        if (!repo.isFetching() && locationSearchItems.size > repo.getItemCount()) {
            locationSearchItems = locationSearchItems.subList(0, repo.getItemCount())
            (locationSearchItems.lastOrNull() as? LocationItemData)?.showBottomSeparator = false
            val seeMoreData = SeeMoreButtonData(
                title = TextData(
                    text = ResourceUtils.getString(R.string.see_more),
                    prefixIcon = IconData(
                        _code = "e92d",
                    ),
                ),
                bgColor = ColorData(
                    type = "grey",
                    tint = "200",
                ),
            )
            locationSearchItems.add(seeMoreData)
        }

        if (supportsAddressSearch) {
            (locationSearchItems.lastOrNull() as? LocationItemData)?.showBottomSeparator = false
        }
        suggestions = locationSearchItems
        // Without a query the saved-address layout may be on screen, so it is rebuilt; with a
        // query the new suggestions wait for the next rebuild.
        if (hasQuery().not()) {
            refreshItems()
        }
    }

    /**
     * Full-width overlay loader row; the numeric size, overlay and progress bar types are passed
     * through as they are.
     */
    fun loaderItem(): SearchItem {
        return UniversalOverlayData().apply {
            type = LocationSearchRvData.LOADER
            setSizeType(3)
            setOverlayType(2)
            setProgressBarType(1)
        }
    }

    fun sectionHeader(title: String): HeaderItem {
        return HeaderItem(LocationSearchRvData.SECTION_HEADER).also {
            it.setTitle(title)
            it.setShowSeparator(false)
        }
    }

    /**
     * The first matching case wins: error flag, then error item, then search results, then the
     * default layout.
     */
    fun refreshItems() {
        if (isResumed) {
            searchResultsLiveData.value = ArrayList<SearchItem>().apply {
                when {
                    // hasError publishes an empty list; the error itself is signalled through
                    // emptyStateEvent.
                    hasError -> {}
                    errorItem != null -> {
                        searchResults?.let {
                            addAll(it)
                            // Here the logo row is added only when more than one result row
                            // precedes it.
                            if (showPoweredBy && size > 1) {
                                add(ImageItemData(ResourceUtils.getDrawable(POWERED_BY_GOOGLE_LOGO), 0.7f))
                            }
                        }

                        if (showLoader) {
                            add(loaderItem())
                        } else {
                            // The error row title is formatted with the current query, and the row
                            // follows any kept results unless a loader is showing.
                            errorItem?.errorTitle = ResourceUtils.getString(R.string.no_results_found_for_query, query)
                            add(errorItem!!)
                        }
                    }
                    searchResults != null -> {
                        if (showLoader) {
                            add(loaderItem())
                        } else {
                            addAll(searchResults!!)
                            if (showPoweredBy) {
                                add(ImageItemData(ResourceUtils.getDrawable(POWERED_BY_GOOGLE_LOGO), 0.7f))
                            }
                        }
                    }
                    else -> { buildItemList(this) }
                }
            }
        } else {
            // The list is not published while paused; resetState replays it.
            pendingUpdate = true
        }
    }

    /**
     * Mutates the shared starter config: its map config is replaced, keeping userAddress and
     * taking locationNew, which first inherits the previous map location's addressId or 0; passing
     * null clears the map location.
     */
    fun buildConfirmLocationModel(locationNew: ZomatoLocation?): InitModel {
        val config = repo.getStarterConfig()
        val mapConfig = config.mapConfig
        var location: ZomatoLocation? = null
        if (locationNew != null) {
            locationNew.addressId = mapConfig?.zomatoLocation?.addressId ?: 0
            location = locationNew
        }

        config.mapConfig =
           MapConfig(
               userAddress = mapConfig?.userAddress,
               zomatoLocation =  location,
           )
        return InitModel(config, config.isAddressFlow)
    }

    /**
     * Chooses between a retry message and the no-internet message by current connectivity.
     */
    fun getNetworkErrorMessage(): String {
        return if (NetworkUtils.isNetworkConnected()) {
            ResourceUtils.getString(com.zomato.ui.android.R.string.error_try_again)
        }
        else {
            ResourceUtils.getString(com.zomato.ui.android.R.string.emptycases_no_internet)
        }
    }

    // location selection
    override fun onCurrentLocationRequested(flow: String) {
        // Tracks the tap, clears the search and shows the loader until a location update resets
        // showLoader.
        onCurrentLocationTapped(flow)
        clearEvent.value = null
        showLoader = true
        refreshItems()
    }

    /**
     * Hook for deleting a row without a saved address id; it does nothing here.
     */
    open fun onEmptyLocationSelected(data: LocationItemData) {}

    /**
     * Sends selection analytics and returns true only when the location is present and the
     * identifier is "saved_address" or "searched".
     */
    open fun trackLocationSelected(
        data: LocationItemData,
        identifier: String,
    ): Boolean {
        val zomatoLocation = data.zomatoLocation
        if (zomatoLocation != null) {
            LocationCacheManager.getInstance().locationStore.isAddressChanged = true
            tracker?.trackAppLaunchAddressChange(getSessionId(), zomatoLocation.addressId, LocationCacheManager.addressId)
            // The extra analytics event is sent only when the repository reports retry as visible.
            if (repo.isRetryVisible()) {
                val locationData = JSONObject().apply {
                    put("place_id", zomatoLocation.place?.placeId ?: "")
                    put("place_type", zomatoLocation.place?.placeType ?: "")
                    put("type", identifier)
                    put("source", repo.getLocationName() ?: "")
                    put("serviceability", if (zomatoLocation.place?.isO2Serviceablity == true) 1 else 0)
                    put("address_id", zomatoLocation.addressId)
                    // is_changed is 0 only when both the address id and the entity id equal the
                    // cached ones.
                    put("is_changed", if (zomatoLocation.addressId == LocationCacheManager.addressId && zomatoLocation.entityId == LocationCacheManager.entityId) {
                            0
                        }
                        else {
                            1
                        },
                    )
                    put("search_keyword", query)
                }

                val event = AnalyticsEvent.builder()
                event.eventName = "O2SelectLocationResultTapped"
                event.var1 = locationData.toString()
                AnalyticsTracker.trackEvent(event.build(), "")
            }
            if (identifier == "searched") {
                tracker?.trackSearchResultsTapped(zomatoLocation, query, data.position, resultCount, getSessionId(), getResultTypeName(), getPlaceServiceability())
            } else {
                tracker?.trackPreLoadedResultTapped(zomatoLocation, identifier, data.position, getSessionId(), getResultTypeName(), getPlaceServiceability(), getTitle())
            }
            when (identifier) {
                "saved_address" -> logLocationEvent("selected_saved_address")
                "searched" -> logLocationEvent("selected_suggested_location")
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * Handles a tap on a location item
     */
    override fun onLocationItemSelected(
        data: LocationItemData,
        identifier: String,
    ) {
        /* first check if we need to fetch the zomato location again */
        val zomatoLocation = data.zomatoLocation
        // A row without a location is ignored.
        if (zomatoLocation != null) {
            if (isValidLocation(zomatoLocation, identifier)) {
                // The entity name is forced only for a location without a saved address id.
                repo.getStarterConfig().forceEntityName = if (zomatoLocation.addressId == 0) zomatoLocation.entityName else null
                data.zomatoLocation = zomatoLocation
                handleLocationSelection(data, identifier)
            } else {
                // fetch the full zomato location
                data.loading = true
                // The row shows its loader until the repository answers through the selected item
                // source in init.
                pendingItemUpdates.value = data
                repo.onLocationSelected(data)
            }
        }
    }

    /**
     * Non-searched rows are always valid; searched rows need coordinates, otherwise they are
     * fetched first.
     */
    open fun isValidLocation(location: ZomatoLocation, identifier: String?): Boolean {
        return identifier != "searched" || location.getLatLng() != null
    }

    /**
     * Routes a valid selection: deliverable locations open the pin page, address-model flows emit
     * an address result, other flows emit the location result.
     */
    open fun handleLocationSelection(
        data: LocationItemData,
        identifier: String,
    ) {
        val locationItem = data.zomatoLocation ?: return

        trackLocationSelected(data, identifier)

        if (repo.isDeliverable(locationItem)) {
            // open the pin location page
            confirmPinEvent.value = buildConfirmLocationModel(locationItem)
        } else if (repo.getStarterConfig().needAddressModel) {
            // For a saved address id the full saved address is looked up; if it is not in the
            // current list nothing is emitted.
            if (locationItem.addressId != 0) {
                val location = findSavedAddress(locationItem)
                if (location != null) {
                    addressSelectedEvent.value = AddressResultModel(userAddress = location).run { this to repo.getResultType() }
                }
                return
            } else {
                addressSelectedEvent.value =
                    AddressResultModel(
                        zomatoLocation = locationItem,
                    ).run { this to repo.getResultType() }
                return
            }
        } else {
            // locationChangedEvent fires before the result event, and only when the repository
            // reports a current location.
            if (repo.isCurrentLocationAvailable())
                locationChangedEvent.value = locationItem
            locationSelectedEvent.value = locationItem to repo.getResultType()
        }
    }

    /**
     * Linear search of the currently loaded saved addresses by id; null when none match or nothing
     * is loaded.
     */
    fun findSavedAddress(location: ZomatoLocation): UserAddress? {
        val addresses = repo.getSavedAddresses().value
        if (addresses != null) {
            for (address in addresses) {
                if (address.id == location.addressId) {
                    return address
                }
            }
        }
        return null
    }

    // delete
    override fun onDeleteLocation(data: LocationItemData) {
        // Tracking runs before the checks, so it also covers rows that will not be removed.
        data.zomatoLocation?.run {
            tracker?.trackZomatoLocation(this, getSessionId())
        }

        // Only rows with a non-zero address id are removed through the repository.
        if (data.zomatoLocation == null ||
            data.zomatoLocation?.addressId == 0
        ) {
            onEmptyLocationSelected(data)
            return
        }
        data.zomatoLocation?.addressId?.let { repo.removeAddressAt(it) }
    }

    // edit
    override fun onEditLocation(data: LocationItemData) {
        // Edits use the location id first, then a saved address found by address id; if neither
        // applies, no event is sent.
        val zomatoLocation = data.zomatoLocation ?: return
        tracker?.trackZomatoLocationSaved(zomatoLocation, getSessionId())
        val config =
            if (zomatoLocation.locationId != null && zomatoLocation.locationId!! > 0) {
                LocationSearchActivityStarterConfig(zomatoLocation, getSessionId(), repo.getStarterConfig().source)
            } else if (zomatoLocation.addressId > 0) {
                // saved address edit
                val location = findSavedAddress(zomatoLocation)
                if (location != null)
                    LocationSearchActivityStarterConfig(userAddress = location, resId = repo.getResId(),source = repo.getStarterConfig().source, sessionIdInput = getSessionId())
                else null
            } else {
                null
            }
        if (config != null) {
            confirmPinEvent.value = InitModel(config, true)
        }
    }

    /**
     * Opens the add-address pin page seeded with a copy of the cached current location without its
     * id.
     */
    override fun onAddAddressClicked() {
        if (repo.isRetryVisible()) {
            val event = AnalyticsEvent.builder()
            event.eventName = "O2AddNewAddressClicked"
            event.var1 = repo.getResId()?.toString()
            event.var2 = repo.getLocationName()
            AnalyticsTracker.trackEvent(event.build(), "")
        }
        tracker?.trackAddAddressTapped(getSessionId(), getTitle())
        logLocationEvent("AddAddressPageOpened")
        val config = repo.getStarterConfig()
        config.mapConfig =
            MapConfig(
                zomatoLocation = LocationCacheManager.currentLocation?.copyWithoutId(),
            )
        // An entity name is forced only when the seeded location has address id 0.
        config.forceEntityName = config.mapConfig?.zomatoLocation?.takeIf { it.addressId == 0 }?.entityName
        config.shouldShowGPSPrompt = true
        confirmLocationNav.value = InitModel(config, true)
    }

    //for current Location request
    fun requestCurrentLocation() {
        // Stays true until a location is emitted, so the reverse-geocode success path can call
        // back into this method.
        waitingForLocation = true
        val isNotGranularityLocation =
            !LocationCacheManager.isGpsProviderEnabled

        // If current location is not ready for first time or it had an error
        if (!LocationCacheManager.isLocationModeOn ||
            isNotGranularityLocation ||
            currentLocationItemV2.error
        ) {
            currentLocationItemV2.loading = true
            clearEvent.value = null
            showLoader = true
            refreshItems()
        }
        /**
         * Update the init model to launch the pin page, but wait
         * for the currentLocation to be retrieved and then launch it
         */
        val initModel = buildConfirmLocationModel(null)
        // Without a known location the event waits for updateLocation to succeed while
        // waitingForLocation is still true.
        lastLocation?.let {
            waitingForLocation = false
            confirmLocationWithLocationEvent.value = Pair(initModel, it)
        }
    }

    /**
     * Tracking first, then the same current-location flow as the V3 row.
     */
    override fun onSearchRequested(flow: String) {
        onCurrentLocationTapped(flow)
        requestCurrentLocation()
    }

    override fun getLocationFromLatLng(): LiveData<LocationFromLatLngResponse> = locationFromLatLng

    override fun onAddressResult(addressModel: AddressResultModel) {
        repo.onAddressResult(addressModel)
    }

    /**
     * Called with the current location for the V3 flow; resolves its title from the lat/lng
     */
    override fun updateLocation(
        location: Location?,
        isError: Boolean,
    ) {
        // On error the accuracy toast appears only if the row was loading, and any pending request
        // is dropped.
        currentLocationItemV2.error = isError
        showLoader = false
        if (isError) {
            if (currentLocationItemV2.loading) {
                LocationCacheManager.getAccuracyMessage(isError)?.let {
                    toastEvent.value = it
                }
            }
            waitingForLocation = false
            currentLocationItemV2.loading = false
            refreshItems()
            return
        }
        // A null location without error leaves all state unchanged.
        if (location == null) {
            return
        }
        lastLocation = location
        // Reverse geocodes the fix for the row title; accuracy is sent only when accuracy is
        // enabled, otherwise -1.
        LocationRepositoryImpl().fetchLocation(
            ZLatLng(location.latitude, location.longitude),
            0, false, false,
            if (LocationCacheManager.isAccuracyEnabled) location.accuracy.toInt() else -1,
            null, false, 0, false, null, null, null,
            "search_page", null, null, null,
            callback = object : Callback<LocationResult2> {
                override fun onFailure(throwable: Throwable?) {
                    currentLocationItemV2.loading = false
                    currentLocationItemV2.error = true
                    refreshItems()
                }

                override fun onSuccess(response: LocationResult2) {
                    currentLocationItemV2.loading = false
                    currentLocationItemV2.title =
                        response.locationResult?.uiData?.locationData?.currentLocationInfo?.title?.text

                    refreshItems()
                    // Completes a request made before any location was known.
                    if (waitingForLocation) {
                        requestCurrentLocation()
                    }
                }
            },
        )
    }

    /**
     * Called when the location has been fetched
     */
    override fun setCurrentLocation(
        currentLocation: Location?,
        isFallbackLocation: Boolean,
    ) {
        // The pin page model is built only for external results; otherwise the pair carries null
        // with the location.
        currentLocation?.let {
            lastLocation = it
            // pin page arguments are only built for external results
            var confirmInitModel: InitModel? = null
            if (repo.getResultType() == ResultType.EXTERNAL) {
                confirmInitModel = buildConfirmLocationModel(null)
            }
            confirmLocationWithLocationEvent.value = confirmInitModel to it
            showLoader = false
            currentLocationItem.loading = false
            currentLocationItemV2.loading = false
            refreshItems()
        } ?: run {
            showLoader = false
            currentLocationItemV2.loading = false
            refreshItems()
        }


        // The accuracy toast is chosen from the fallback flag whether or not a location arrived.
        LocationCacheManager.getAccuracyMessage(isFallbackLocation)?.let {
            toastEvent.value = it
        }

        tracker?.trackCurrentLocationGps(currentLocation, getSessionId(), getResultTypeName())
    }

    override fun getSearchHint(): String? {
        return repo.getCurrentQuery()
    }

    override fun getSearchItems(): LiveData<LocationMapFooter> {
        return searchState
    }

    /**
     * Pending location select calls can be observed through this
     */
    override fun getSelectedLocation(): LiveData<SearchItem> {
        return pendingItemUpdates
    }

    /**
     * Only the loading case shows the loader and rebuilds; false just updates the row flag.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        currentLocationItemV2.loading = isLoading
        clearEvent.value = null
        if (isLoading) {
            showLoader = true
            refreshItems()
        }
    }

    override fun onLoadStateChanged(
        state: LoadState,
        type: Int,
    ) {
        // isErrorState passes types 1 and 2 only; ordinal 0 shows loading, 2 hides it with a
        // network error toast, others hide it.
        if (isErrorState(type)) {
            when (state.ordinal) {
                0 -> loadingEvent.value = true
                2 -> {
                    loadingEvent.value = false
                    toastEvent.value = getNetworkErrorMessage()
                }

                else -> loadingEvent.value = false
            }
        }
    }

    /**
     * Open so subclasses can change which load types are reported.
     */
    open fun isErrorState(state: Int) = state == 1 || state == 2

    override fun getLoadStateEvent(): LiveData<Pair<Int, LoadState>> {
        return loadStateLiveData
    }

    override fun setSearchQuery(query: String?) {
        tracker?.trackSearchBarTapped(query, getSessionId(), getResultTypeName(), getTitle())
    }

    override fun getTitle(): String {
        return q8.b0.a.nullToEmpty(repo.getStarterConfig().source?.source)
    }

    fun getSessionId() = repo.getStarterConfig().sessionId

    fun hasQuery() = !TextUtils.isEmpty(query)

    /**
     * Debounced text input from search
     */
    override fun onSearchTextChanged(query: String) {
        // Each change cancels the previously scheduled query, so only the last text within the
        // delay is sent.
        handler.removeCallbacksAndMessages(null)
        this.query = query
        // Clearing the text clears the repository search right away, without delay.
        if (TextUtils.isEmpty(query)) {
            repo.clearSearch()
            pendingQueryCount = 0
        }
        else {
            emptyStateEvent.value = false
            repo.refreshPinLocation()
            // With defaults, the first change since the last send has count 1, not above the
            // threshold of 1, and uses the before-threshold delay; a second change before the send
            // has count 2 and uses the after-threshold delay.
            pendingQueryCount++
            if (query.length >= debounceMinChars) {
                handler.postDelayed(
                    {
                        repo.onQueryChanged(query)
                        pendingQueryCount = 0
                    },
                    (if (pendingQueryCount <= debounceThresholdCharLength) debounceDelayBeforeThreshold else debounceDelayAfterThreshold).toLong(),
                )
            } else {
                // Text shorter than the minimum is not sent and resets the count.
                pendingQueryCount = 0
            }
        }
    }

    override fun getAddressResultEvent(): SingleLiveEvent<Pair<AddressResultModel, ResultType>> {
        return addressSelectedEvent
    }

    override fun getSaveAddressEvent(): LiveData<Boolean> {
        return emptyStateEvent
    }

    override fun getBackPressEvent(): SingleLiveEvent<Void> {
        return retryEvent
    }

    override fun getLocationNames(): LiveData<Pair<String, String>> {
        return titlePair
    }

    override fun getZomatoLocationEvent(): SingleLiveEvent<ZomatoLocation> {
        return locationChangedEvent
    }

    override fun getButtonData(): LiveData<ButtonData> {
        return buttonData
    }

    /**
     * Publishes a list held back while paused.
     */
    override fun resetState() {
        isResumed = true
        if (pendingUpdate) {
            refreshItems()
        }
    }

    override fun onSeeMoreClicked() {
        repo.setShowAllAddresses(true)
        repo.getSavedAddresses().value?.let {
            curateAddresses(it)
        }
    }

    override fun isSaveAddressVisible(): Boolean = supportsAddressSearch

    override fun getFooterData(): LiveData<FooterData> = footerData

    override fun getAddressSavedEvent(): SingleLiveEvent<Boolean> = refreshEnabledEvent

    override fun getLocationNameEvent(): SingleLiveEvent<String> = toastEvent


    /**
     * Reverses the cart network listener, the forever observer and pending handler callbacks so
     * none outlives the view model.
     */
    override fun onCleared() {
        super.onCleared()
        CartNetwork.listeners.remove(repo)
        resultCountLiveData.removeObserver(resultCountObserver)
        handler.removeCallbacksAndMessages(null)
    }

    fun onCurrentLocationTapped(flow: String) {
        if (repo.isRetryVisible()) {
            val event = AnalyticsEvent.builder()
            event.eventName = "O2SelectLocationCurrentLocationTapped"
            event.var1 = if (LocationCacheManager.isGpsProviderEnabled) "1" else "0"
            event.var2 = repo.getLocationName()
            AnalyticsTracker.trackEvent(event.build(), "")
        }
        logLocationEvent("tapped_auto_detect_location")
        tracker?.trackCurrentLocationTapped(getSessionId(), getResultTypeName(), getTitle(), flow)
    }

    override fun showCurrentLocationProgress() {
        // Pauses list publishing until resetState is called.
        isResumed = false
    }

    /** The screen's views are ready: the list is built from what is known so far. */
    override fun setupViews() {
        refreshItems()
    }

    /** Shows or hides the current-location row's loader. */
    override fun setProgressVisible(visible: Boolean) {
        currentLocationItemV2.loading = visible
        refreshItems()
    }

    fun logLocationEvent(triggerIdentifier: String) {
        AnalyticsTracker.trackActionEvent("selected_location", "location_search_page", triggerIdentifier, "", "button_tap")
    }

    /**
     * Labels tracking events from the starter config result type: "search" for INTERNAL,
     * "suggestions" otherwise.
     */
    fun getResultTypeName() = if (repo.getStarterConfig().resultType == ResultType.INTERNAL) "search" else "suggestions"

    fun getPlaceServiceability() = LocationCacheManager
        .place
        ?.isO2Serviceablity


    /**
     * Creates the view model with the given repository
     */
    class ViewModelFactory(private val repo: LocationSearchRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Views models built here get no tracker, so their tracking calls do nothing.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LocationSearchViewModel(repo) as T

    }

    companion object {
        // Preference keys
        private const val KEY_DEBOUNCE_DELAY_BEFORE_THRESHOLD = "LOCATION_DEBOUNCE_DELAY_BEFORE_THRESHOLD"
        private const val KEY_DEBOUNCE_DELAY_AFTER_THRESHOLD = "LOCATION_DEBOUNCE_DELAY_AFTER_THRESHOLD"
        private const val KEY_DEBOUNCE_MIN_CHAR = "LOCATION_DEBOUNCE_MIN_CHAR"
        private const val KEY_DEBOUNCE_THRESHOLD_CHAR_LENGTH = "LOCATION_DEBOUNCE_THRESHOLD_CHAR_LENGTH"

        // Default values
        private const val DEFAULT_DEBOUNCE_DELAY_BEFORE_THRESHOLD = 300
        private const val DEFAULT_DEBOUNCE_DELAY_AFTER_THRESHOLD = 300
        /**
         * Values of zero or below are replaced when read: the minimum characters by 1, the others
         * by these defaults.
         */
        private const val DEFAULT_MIN_CHARS = 0
        private const val DEFAULT_THRESHOLD_CHAR_LENGTH = 1

        /**
         * A mutable JvmField, so the drawable used for the logo row can be reassigned at runtime.
         */
        @JvmField
        var POWERED_BY_GOOGLE_LOGO: Int = R.drawable.powered_by_google_on_white
    }
}
