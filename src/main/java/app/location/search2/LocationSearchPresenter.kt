/*
 * Backs a location search screen with LiveData state: saved user addresses, search results grouped
 * by country, and the reverse-geocoded details of a picked location. fetchLocations loads saved
 * addresses either from a section in the starter config or from AddressFetcher. onQueryChanged
 * filters those addresses by the query and merges up to three of them in front of the results from
 * LocationSearchApi. onLocationSelected turns a chosen item into map pin, footer, button and title
 * data. Add, edit and delete results feed back into the same userAddresses list, while loadState
 * carries progress keyed 1 for the address load and 2 for address removal.
 */
package app.location.search2

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.data.AddressFetcher
import app.address.data.UserResponse
import app.analytics2.SingleLiveEvent
import app.http.Callback
import app.location.address.UserAddressMapper
import app.location.search.api.LocationSearchApi
import app.location.model.LocationMapFooter
import app.order.network.CartNetwork
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.CountryModel
import com.library.zomato.ordering.location.model.SavedAddressData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.library.zomato.ordering.location.search.api.TopSearchSnippetV2
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import retrofit2.Call
import java.util.Locale

/**
 * Only one search request is tracked at a time in searchCall; each new query, refreshPinLocation
 * and clearSearch cancel the previous one.
 */
open class LocationSearchPresenter(
    private val userAddressesFetcher: AddressFetcher,
    private val locationSearchResultsFetcher: LocationSearchApi,
    private val starterConfig: LocationSearchActivityStarterConfig
) : LocationSearchViewModel {

    /**
     * Each update posts a whole list rather than editing the current one in place.
     */
    private val userAddresses = MutableLiveData<List<UserAddress>>()
    /**
     * Null after clearSearch, loading while a query runs, then success or error from the search
     * callback.
     */
    private val countryModels = MutableLiveData<Resource<List<CountryModel>>>()
    /**
     * The first value is a key: 1 for the saved-address load, 2 for address removal.
     */
    internal val loadState = MutableLiveData<Pair<Int, LoadState>>()
    /**
     * Emits one SearchParams per finished query, for success and for a server-reported failure; a
     * failed call emits none.
     */
    private val searchResults = SingleLiveEvent<SearchParams>()
    private val locationItems = SingleLiveEvent<LocationItemData>()
    private val footerData = MutableLiveData<FooterData>()
    private val pinMessage = MutableLiveData<MessageData>()
    private val gpsMessage = MutableLiveData<MessageData>()
    private val confirmButton =MutableLiveData<ButtonData>()
    private val pinLocationInfo = MutableLiveData<PinLocationInfo>()
    private val locationFromLatLng = MutableLiveData<LocationFromLatLngResponse>()
    private val closeEvent = SingleLiveEvent<Void>()
    /**
     * Exposed through getErrorState and set from the map footer in the reverse-geocode response.
     */
    var locationMapFooter = MutableLiveData<LocationMapFooter>()
    private val titleSubtitle = MutableLiveData<Pair<String, String>>()
    /**
     * Snippets from the latest successful search; clearSearch resets both lists to null.
     */
    private var topSearchSnippets: List<TopSearchSnippet>? = null
    private var topSearchSnippetsV2: List<TopSearchSnippetV2>? = null
    /**
     * Written only through setRefreshing and read by isFetching.
     */
    private var searchActive = false
    private var searchCall: Call<LocationSearchResultsResponse?>? = null
    private val errorMessage = SingleLiveEvent<String>()
    /**
     * Header title of the saved-address section, set only when fetchLocations finds that section
     * in the starter config.
     */
    private var sectionTitle: String? = null
    /**
     * Stays true until fetchLocations reads a saved-address section; from then on it follows
     * whether the section has a title.
     */
    private var hasSectionHeader = true
    /**
     * Number of saved addresses to show at first. It stays Int.MAX_VALUE until a positive count
     * arrives, and setShowAllAddresses(true) restores it.
     */
    private var initialAddressCount: Int = Int.MAX_VALUE

    /**
     * Computed once from the starter config and returned by hasLocationPermission.
     */
    val isMultipleAddressFlow: Boolean = starterConfig.source == LocationSearchSource.MULTIPLE_ADDRESS_PROMPT
    private val showGoogleLogo = starterConfig.shouldShowGoogleLogo


    override fun getStarterConfig(): LocationSearchActivityStarterConfig {
        return starterConfig
    }

    override fun getHeaderMessage(): LiveData<MessageData> {
        return pinMessage
    }

    override fun getFooterMessage(): LiveData<MessageData> {
        return gpsMessage
    }

    override fun getFooterData(): LiveData<FooterData> {
        return footerData
    }

    override fun getButtonData(): LiveData<ButtonData> {
        return confirmButton
    }

    override fun getPinLocationInfo(): LiveData<PinLocationInfo> {
        return pinLocationInfo
    }

    override fun getErrorState(): LiveData<LocationMapFooter> {
        return locationMapFooter
    }

    override fun getLoadState(): LiveData<Pair<Int, LoadState>> {
        return loadState
    }

    override fun getNavigationEvents(): SingleLiveEvent<Void> {
        return closeEvent
    }

    override fun getResId(): Int? {
        return starterConfig.resId
    }

    override fun refreshPinLocation() {
        searchCall?.cancel()
    }

    /**
     * Returns the initial address count, not the size of the loaded list.
     */
    override fun getItemCount(): Int {
        return initialAddressCount
    }

    override fun isInputEmpty(): Boolean {
        return hasSectionHeader
    }

    override fun getLocationName(): String? {
        return starterConfig.source?.source
    }

    override fun isEditMode(): Boolean {
        return starterConfig.fetchData
    }

    override fun getCityName(): String? {
        return sectionTitle
    }

    /**
     * True only when both ids are 0 and the result type is EXTERNAL; for example, addressId 0 with
     * locationId 12 gives false.
     */
    override fun isDeliverable(zomatoLocation: ZomatoLocation): Boolean {
        return zomatoLocation.addressId == 0
            && zomatoLocation.locationId == 0
            && starterConfig.resultType == ResultType.EXTERNAL
    }

    override fun isFetching(): Boolean {
        return searchActive
    }

    /**
     * A null source also gives false.
     */
    override fun isRetryVisible(): Boolean {
        // Sources are matched by their position in LocationSearchSource
        return when (starterConfig.source?.ordinal) {
            5, 7, 8, 9, 11, 12, 14, 15 -> true
            else -> false
        }
    }

    /**
     * Sets key 2 to LOADING. onActionFinished later moves the same key to LOADED or FAILED.
     */
    override fun removeAddressAt(i: Int) {
        CartNetwork.deleteAddress(i, q8.b0.a.nullToEmpty(starterConfig.source?.source))
        loadState.value = Pair(2, LoadState.LOADING)
    }

    /**
     * Builds saved-address suggestions locally, then starts a remote search and merges both in the
     * callback.
     */
    override fun onQueryChanged(query: String) {
        // Signals loading before any request starts.
        countryModels.value = Resource.loading(null)
        val sectionLocations = ArrayList<ZomatoLocation>()
        // Case-insensitive match on subtitle or title. For example, the query "park" matches a
        // title "Central Park", and an address with both fields null is skipped.
        for (address in userAddresses.value ?: emptyList()) {
            if (address.displaySubtitle?.contains(query, true) != true
                && address.displayTitle?.contains(query, true) != true
            )continue
            // With five matches, only the first three in saved order become suggestions; with two,
            // both are used.
            val zomatoLocation = UserAddressMapper.toZomatoLocation(address)
            sectionLocations.add(zomatoLocation)
        }
        // At most three matching saved addresses are shown with the search results
        val suggestions: List<ZomatoLocation> =
            sectionLocations.subList(0, if (sectionLocations.size < 3) sectionLocations.size else 3)

        // Cancels the earlier request before starting the new one, so searchCall always refers to
        // the latest query.
        searchCall?.cancel()
        searchCall = locationSearchResultsFetcher.searchLocations(
            query,
            starterConfig.filterByCityId,
            starterConfig.mapConfig?.zomatoLocation?.addressId,
            starterConfig.searchType,
            starterConfig.isAddressFlow,
            object : Callback<SearchResponse> {

                override fun onFailure(throwable: Throwable?) {
                    handleFailure(null)
                }

                override fun onSuccess(response: SearchResponse) {
                    if (response.isSuccess) {
                        topSearchSnippets = response.topSearchSnippets
                        topSearchSnippetsV2 = response.topSearchSnippetsV2
                        // This local countryModels shadows the field, which is why the field is
                        // published through this@LocationSearchPresenter.
                        val countryModels = response.countryModels ?: ArrayList()
                        run {
                            // With no saved-address match and no remote countries, showRetry
                            // chooses a success with null data plus the optional retry message;
                            // otherwise the result is a success with an empty list.
                            if (suggestions.isEmpty() && countryModels.isEmpty()) {
                                if (response.showRetry) {
                                    val retryMessage = response.retryMessage
                                    if (retryMessage != null) {
                                        this@LocationSearchPresenter.errorMessage.value = retryMessage
                                    }
                                    this@LocationSearchPresenter.countryModels.value = Resource.success(null)
                                } else {
                                    this@LocationSearchPresenter.countryModels.value = Resource.success(emptyList())
                                }
                            } else {
                                // Suggestions go in front of the first country's suggestions. If
                                // that country has none, or there is no country, they go into a
                                // new CountryModel appended at the end.
                                val listOfLatestAddresses = q8.b0.a.getOrNull(countryModels, 0)?.locationSuggestions

                                if (listOfLatestAddresses.isNullOrEmpty()) {
                                    val countryModel = CountryModel()
                                    countryModel.locationSuggestions = java.util.ArrayList(suggestions)
                                    countryModels.add(countryModel)
                                } else {
                                    q8.b0.a.getOrNull(countryModels, 0)?.locationSuggestions?.addAll(0, suggestions)
                                }
                                this@LocationSearchPresenter.countryModels.value = Resource.success(countryModels)
                            }
                        }

                        // Sums suggestion counts across response.countryModels; for example, two
                        // countries with 4 and 2 suggestions give 6.
                        var numOfResults = 0
                        if (response.countryModels != null) {
                            for (countryModel in response.countryModels) {
                                val locationSuggestions = countryModel.locationSuggestions
                                numOfResults += locationSuggestions?.size ?: 0
                            }
                        }
                        searchResults.value = SearchParams(
                            true,
                            query,
                            numOfResults,
                            "",
                            ""
                        )

                    } else {
                        handleFailure(response)
                    }
                }

                // countryModels here is the presenter's field, since no local shadows it in this
                // scope. A null response, which comes from onFailure, sets the error state without
                // emitting SearchParams.
                private fun handleFailure(response: SearchResponse?) {
                    countryModels.value = Resource.error(null)
                    if (response != null) {
                        searchResults.value = SearchParams(
                            false,
                            query,
                            0, response.errorText, response.errorCode?.toString()
                        )
                    }
                }
            })
    }

    override fun getReverseGeocodeResponse(): LiveData<LocationFromLatLngResponse> {
        return locationFromLatLng
    }

    /**
     * Active for any search type other than INVALID.
     */
    override fun isSearchActive(): Boolean {
        return starterConfig.searchType != SearchType.INVALID
    }

    /**
     * Falls back from the config's search title, to the header title of the open-location page
     * data, to a string resource chosen by the V3 flag.
     */
    override fun getCurrentQuery(): String {
        return starterConfig.searchTitle ?: starterConfig.openLocationPageData?.headerData?.title?.text
        ?: if (starterConfig.isV3Flow) ResourceUtils.getString(R.string.ordersdk_search_location_v3) else ResourceUtils.getString(R.string.ordersdk_search_location)
    }

    override fun isSearchEnabled(): Boolean {
        return starterConfig.showAddAddress
    }

    /**
     * Uses the config's search hint, else a hint resource chosen by the V3 flag.
     */
    override fun getPlaceId(): String {
        return starterConfig.searchHint ?: if (starterConfig.isV3Flow) ResourceUtils.getString(R.string.location_search_hint_v3) else ResourceUtils.getString(R.string.location_search_hint)
    }

    override fun onActionFinished(
        requestCode: Int,
        resultCode: Int,
        stateCode: Int,
        data: Any?,
        languageId: Int,
        isAcceptTcSelected: Boolean,
        stringId: String?,
        source: String?
    ) {
        // Only request code 1801 is handled; any other code returns with no change.
        if (requestCode != 1801)
            return
        // On acceptance, key 2 becomes LOADED and the address whose id equals stateCode is
        // removed. If no list was ever loaded, nothing is posted.
        if (isAcceptTcSelected) {
            loadState.value = Pair(2, LoadState.LOADED)
            userAddresses.value?.filter {
                it.id != stateCode
            }?.let { modified ->
                userAddresses.postValue(
                    modified
                )
            }
        } else {
            // Otherwise key 2 becomes FAILED and the list is left as it is.
            loadState.value = Pair(2, LoadState.FAILED)
        }
    }

    override fun onActionStarted(
        eventCode: Int,
        eventType: Int,
        customType: String?,
        eventData: Any?
    ) {
    }

    override fun isSearchFocused(): Boolean {
        return showGoogleLogo
    }

    override fun isGpsEnabled(): Boolean {
        return starterConfig.showDetectCurrentLocation
    }

    override fun isCurrentLocationAvailable(): Boolean {
        return starterConfig.changeLocationAppWide
    }

    override fun setRefreshing(refresh: Boolean) {
        searchActive = refresh
    }

    override fun hasLocationPermission(): Boolean {
        return isMultipleAddressFlow
    }

    override fun getSelectedItem(): LiveData<LocationItemData> {
        return locationItems
    }

    override fun getResultType(): ResultType {
        return starterConfig.resultType
    }

    override fun getSearchParams(): LiveData<SearchParams> {
        return searchResults
    }

    override fun getQueryEvents(): SingleLiveEvent<String> {
        return errorMessage
    }

    /**
     * Applies an add or edit result to a copy of the current saved addresses, then calls
     * onAddressModelChanged.
     */
    override fun onAddressResult(addressModel: AddressResultModel) {
        var addresses: MutableList<UserAddress> = ArrayList()
        val changedAddress = userAddresses.value
        var hasChanges = false
        if (changedAddress != null) {
            addresses.addAll(changedAddress)
        }
        // When the old state was a saved address, every entry with the old id is removed.
        if (addressModel.oldState == SavedLocationType.TYPE_ADDRESS) {
            addressModel.oldId?.toInt()?.let { oldId ->
                hasChanges = true
                addresses = addresses.filter { it.id != oldId }.toMutableList()
            }
        }
        // The new or edited address is appended at the end. For example, editing id 7 in [5, 7, 9]
        // gives [5, 9, edited], so an edited address moves to the bottom.
        addressModel.userAddress?.let { address ->
            hasChanges = true
            addresses.add(address)
        }
        // Posts only when an old id or a new address was present, even if the old id matched
        // nothing. The hook below runs in every case.
        if (hasChanges) {
            userAddresses.postValue(addresses)
        }
        onAddressModelChanged(addressModel)
    }

    override fun getSavedAddresses(): LiveData<List<UserAddress>> {
        return userAddresses
    }

    override fun getTitleAndSubtitle(): LiveData<Pair<String, String>> {
        return titleSubtitle
    }

    override fun getCountries(): LiveData<Resource<List<CountryModel>>> {
        return countryModels
    }

    /**
     * A selection without a zomatoLocation is ignored.
     */
    override fun onLocationSelected(data: LocationItemData) {
        val zomatoLocation = data.zomatoLocation
        if (zomatoLocation != null) {
            // The source string is lowercased with the default locale before it is sent.
            locationSearchResultsFetcher.fetchLocationFromLatLng(getResId(), zomatoLocation, starterConfig.isAddressFlow, starterConfig.source?.source?.lowercase(Locale.getDefault()), object : Callback<LocationFromLatLngResponse> {
                // Clears the reverse-geocode value, emits the original item unchanged and reports
                // the throwable's message, which may be null.
                override fun onFailure(throwable: Throwable?) {
                    locationFromLatLng.value = null
                    locationItems.value = data
                    errorMessage.value = throwable?.message
                }

                override fun onSuccess(response: LocationFromLatLngResponse) {
                    val location = response.location
                    // The returned location replaces the item's location, with shouldRefresh set
                    // to false, before the item is emitted.
                    if (location != null) {
                        location.shouldRefresh = false
                        data.zomatoLocation = location
                        locationItems.value = data
                        pinMessage.value = response.pinMessageData
                        // The GPS message is null unless uiData carries locationData.
                        gpsMessage.value = if ((response.uiData != null && response.uiData!!.locationData != null)) {
                            response.uiData!!.locationData!!.gpsMessageData
                        } else {
                            null
                        }
                        // Without a server footer, the footer text is chosen by whether
                        // isOrderLocation equals 1.
                        footerData.value = response.footerData
                            ?: FooterData(if (response.location?.isOrderLocation == 1) ResourceUtils.getString(R.string.select_delivery_location) else ResourceUtils.getString(R.string.ordersdk_select_location))

                    } else {
                        // A response without a location goes through onFailure, but the lines
                        // below still run. So locationFromLatLng ends as this response rather than
                        // null, and the button and map footer are still taken from uiData.
                        onFailure(Throwable(response.message))
                    }

                    confirmButton.value =
                        if ((response.uiData != null && response.uiData?.locationData != null)) {
                            response.uiData!!.locationData!!.confirmButton
                        } else {
                            null
                        }

                    locationMapFooter.value =
                        if ((response.uiData != null && response.uiData?.locationData != null)) {
                            response.uiData!!.locationData!!.locationMapFooter
                        } else {
                            null
                        }
                    locationFromLatLng.value = response
                    // Pin info is published only in the V3 flow.
                    if (starterConfig.isV3Flow) {
                        pinLocationInfo.value = response.uiData?.locationData?.pinLocationInfoUI
                    }
                    // The title pair is updated only when both strings are non-empty; otherwise
                    // the previous pair stays.
                    if (!TextUtils.isEmpty(response.title) && !TextUtils.isEmpty(response.subtitle)) {
                        titleSubtitle.value = Pair(response.title!!, response.subtitle!!)
                    }
                }
            })
        }
    }

    /**
     * Sets the countries value to null rather than to a Resource, along with cancelling the search
     * and clearing both snippet lists.
     */
    override fun clearSearch() {
        searchCall?.cancel()
        topSearchSnippets = null
        topSearchSnippetsV2 = null
        countryModels.value = null
    }

    override fun getTopSnippets(): List<TopSearchSnippet>? {
        return topSearchSnippets
    }

    override fun getTopSnippetsV2(): List<TopSearchSnippetV2>? {
        return topSearchSnippetsV2
    }

    /**
     * Uses postValue throughout, so it can run off the main thread. It does nothing when the
     * config does not ask for user addresses.
     */
    override suspend fun fetchLocations() {
        if(starterConfig.showUserAddresses) {
            loadState.postValue(Pair(1, LoadState.LOADING))

            // Prefers addresses embedded in the first SavedAddressData section of the
            // open-location page data; only without one does it call AddressFetcher.
            val savedAddressData = starterConfig.openLocationPageData?.sections?.firstOrNull { it.sectionData is SavedAddressData }
            val savedAddressSectionData = savedAddressData?.sectionData as? SavedAddressData

            if(savedAddressSectionData != null)
            {
                // Posts LOADED at once, since the data is already at hand. A
                // noOfAddrShownInitially of 3 sets the count to 3, while 0 or null leave it
                // unchanged.
                loadState.postValue(Pair(1, LoadState.LOADED))
                (savedAddressSectionData.noOfAddrShownInitially?.toInt() ?: 0)
                    .takeIf { it > 0 }?.let { initialAddressCount = it }

                sectionTitle = savedAddressData?.sectionHeaderTitle
                hasSectionHeader = sectionTitle != null

                // Entries without a userAddress are dropped, and a missing list posts an empty
                // one.
                userAddresses.postValue(savedAddressSectionData.addresses?.mapNotNull { it.userAddress } ?: emptyList())
            }
            else
            {
                // Network path: both callbacks post LOADED for key 1 before touching the list.
                userAddressesFetcher.fetchAddressesWithSubzones(
                    starterConfig.resId,
                    starterConfig.serviceType,
                    object : Callback<UserResponse> {
                        // Reposts the current list, or an empty one, so observers of userAddresses
                        // still receive a value after a failure.
                        override fun onFailure(throwable: Throwable?) {
                            loadState.postValue(Pair(1, LoadState.LOADED))
                            userAddresses.postValue(
                                userAddresses.value ?: emptyList()
                            )
                        }

                        override fun onSuccess(response: UserResponse) {

                            loadState.postValue(Pair(1, LoadState.LOADED))
                            // An empty or missing address list is treated as a failure through
                            // onFailure(Throwable()), which keeps the existing list.
                            response.user?.addresses?.let {
                                if (it.isNotEmpty()) {
                                    it
                                } else {
                                    null
                                }
                            }?.let { addresses ->
                                response.user?.noOfAddrShownInitially?.toInt()?.takeIf {
                                    it > 0 }?.let { initialAddressCount = it
                                }

                                // toList posts a new list rather than the response's own.
                                userAddresses.postValue(addresses.toList())
                            } ?: run {
                                onFailure(Throwable())
                            }
                        }
                    }
                )
            }

        }
    }

    /**
     * Only true changes anything; false leaves the current count.
     */
    override fun setShowAllAddresses(showAll: Boolean) {
        if (showAll) initialAddressCount = Int.MAX_VALUE
    }

    /**
     * Hook called after every onAddressResult, whether or not the list changed; it does nothing
     * here.
     */
    open fun onAddressModelChanged(addressModel: AddressResultModel) {}


    /**
     * Result of a location search as delivered to the callback in onQueryChanged. isSuccess
     * chooses between the merge path and handleFailure, and showRetry with retryMessage matters
     * only when there are no results and no matching saved addresses.
     */
    class SearchResponse(
        val countryModels: ArrayList<CountryModel>?,
        val errorCode: Int?,
        val errorText: String?,
        val isSuccess: Boolean,
        val showRetry: Boolean,
        val retryMessage: String?,
        val topSearchSnippets: List<TopSearchSnippet>?,
        val topSearchSnippetsV2: List<TopSearchSnippetV2>?
    )
}
