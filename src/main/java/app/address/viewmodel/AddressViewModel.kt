package app.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import app.location.model.LocationMapFooter
import app.location.address2.ConfirmLocationView
import app.location.LocationResultListener
import app.location.LocationCacheManager
import app.analytics2.SingleLiveEvent
import app.http.utils.NetworkUtils
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R as OrderingR

/**
 * Exposes ConfirmLocationView state as LiveData and turns user actions into repo calls. It is also
 * the listener that LocationCacheManager calls back after refreshLocation hands over a location.
 */
class AddressViewModel(private val repo: ConfirmLocationView) : ViewModel(), AddressLocationContract,
    LocationResultListener {
    /**
     * Read only inside the showShimmer mapping, so a change takes effect on the next resultState
     * emission, not at once.
     */
    private var forceShowShimmer: Boolean = false
    private val notSavedPopup = SingleLiveEvent<Pair<String, String>>()
    private val searchStarterConfig = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    private val selectedLocation = SingleLiveEvent<ZomatoLocation>()
    private val addressResult = SingleLiveEvent<AddressResultModel>()
    private val clearLocationEvent = SingleLiveEvent<Void>()
    private val errorMessage = SingleLiveEvent<String>()
    /**
     * This is the same event instance as repo.saveAction, so events the repo fires reach observers
     * of getLocationRequest directly.
     */
    private val locationRequestEvent: SingleLiveEvent<Void> = repo.saveAction
    private val changeSearchStarter = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    private val isLocationLoading: LiveData<Boolean> = repo.snapEnabled
    private val isLocationActionVisible: LiveData<Boolean> = repo.pinVisible
    private var mapFooter: LiveData<LocationMapFooter> = repo.pendingEvent

    /**
     * Kotlin runs initializers and init blocks in declaration order, so prepare() runs before the
     * properties below read promptInitModel, mapData and the rest from repo.
     */
    init {
        repo.prepare()
    }

    private var promptInit: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> =
        repo.promptInitModel
    private val mapData: LiveData<MapData> = repo.mapData
    private val latLngBounds: LiveData<LatLngBounds> = repo.latLngBounds
    private val snappingConfig: LiveData<ZomatoLocation.SnappingConfig> = repo.snappingConfig
    private val primaryButton: LiveData<ButtonData> = repo.primaryButton
    private val secondaryButton: LiveData<ButtonData> = repo.secondaryButton
    /**
     * Plain values captured once at construction. Later changes to repo.isEditMode or
     * repo.isPinMoved are not seen by isLocationFetching, isMapReady or getItems.
     */
    private val isHeaderHidden: Boolean = repo.isEditMode
    private val isSeparatorHidden: Boolean = repo.isPinMoved

    /**
     * True while resultState is LOADING, or whenever the override is set.
     */
    private val showShimmer: LiveData<Boolean> =
        repo.resultState.map { it == LoadState.LOADING || forceShowShimmer }

    private val currentLatLng: LiveData<ZLatLng> = repo.latLng
    private val poiList: LiveData<List<POIData>> = repo.poiList
    private val isMapEnabled: LiveData<Boolean> = repo.confirmEnabled

    private val isFailedLive: LiveData<Boolean> = repo.resultState.map(FailedStateMapper::apply)
    private val isTrueLive: LiveData<Boolean> = repo.loadingVisible.map(TrueCheckMapper::apply)
    private val searchTextEvent = MutableLiveData<String>()
    private val mapEvent = SingleLiveEvent<Unit>()

    /**
     * The mapped failed flag is ignored. Each emission of isFailedLive checks connectivity again
     * and gives 1 when connected, 0 when not.
     */
    private val nextCtaLabel: LiveData<Int> =
        isFailedLive.map { _ ->
            if (NetworkUtils.isNetworkConnected()) 1 else 0
        }

    /**
     * Keeps nextCtaLabel active, so it goes on computing even with no UI observer. It is removed
     * in onCleared.
     */
    private val nextCtaObserver: Observer<Int?> = ValueIgnoringObserver

    private val isSavedAddressVisible: LiveData<Boolean> = repo.bottomPrompt
    private val isProgressVisible = MediatorLiveData<Boolean>()
    private val loadingRequestEvent = MutableLiveData<Boolean>()
    private val searchHint: LiveData<String> = repo.searchHint
    private val titleText: LiveData<String> = repo.titleText
    private val formattedAddress: LiveData<String> = repo.formattedAddress
    private val bottomText: LiveData<String> = repo.bottomText
    private val headerMessage: LiveData<MessageData> = repo.headerMessage
    private val topMessage: LiveData<MessageData> = repo.topMessage
    private val footerData: LiveData<FooterData> = repo.footerData

    init {
        // Matches on ordinal, so this depends on LoadState declaring its constants in the order
        // noted below. Progress is hidden for every state except loading, and for null.
        isProgressVisible.addSource(repo.loadState) { state: LoadState? ->
            var visible = false
            if (state != null) {
                // 0: loading, 1: loaded, 2: failed
                when (state.ordinal) {
                    0 -> visible = true
                    1 -> {
                        // Pin values 1 and 2 reopen search, and 3 and 4 publish the result model.
                        // Any other value, including null, only hides progress.
                        val pinIcon = repo.pinIconRes.value
                        if (pinIcon == 1 || pinIcon == 2) {
                            changeSearchStarter.setValue(repo.getSearchConfig(false))
                        } else if (pinIcon == 3 || pinIcon == 4) {
                            addressResult.setValue(repo.resultModel)
                        }
                    }
                    2 -> showError()
                }
            }
            isProgressVisible.setValue(visible)
        }
        // Both sources write the same flag, so the most recent load-state change or explicit
        // request wins. Null requests are ignored.
        isProgressVisible.addSource(loadingRequestEvent) { value: Boolean? ->
            value?.let {
                isProgressVisible.setValue(it)
            }
        }
        nextCtaLabel.observeForever(nextCtaObserver)
    }

    override fun getSearchHint(): LiveData<String> = searchHint

    /**
     * Called back by LocationCacheManager. It clears the progress shown by refreshLocation.
     */
    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        selectedLocation.setValue(zomatoLocation)
        loadingRequestEvent.setValue(false)
    }

    /**
     * Writes under the AddressAlias identifier with the flag true. saveAlias uses the same
     * identifier with false.
     */
    override fun saveAddressAlias(tag: AddressTag, value: String) {
        repo.saveLocation("AddressAlias", value, true)
    }

    override fun isAddressOpen(): Boolean = repo.isConfirmEnabled

    override fun getSavedVisible(): LiveData<Boolean> = isSavedAddressVisible

    override fun getFooterMessageLD(): LiveData<MessageData> = topMessage

    /**
     * Failure path of the same callback: clear progress, then show the connectivity-dependent
     * error.
     */
    override fun onCacheCleared() {
        loadingRequestEvent.setValue(false)
        showError()
    }

    override fun clearLocation() {
        clearLocationEvent.setValue(null)
    }

    override fun isLocationFetching(): Boolean = isHeaderHidden

    override fun onRetryClicked() {
        repo.setAddressTag("retry")
        repo.retry()
    }

    override fun isMapReady(): Boolean = isSeparatorHidden

    override fun getLoadingLD(): LiveData<Boolean> = isLocationLoading

    /**
     * Builds a new mapped LiveData on every call, so callers should observe one returned instance
     * rather than call this repeatedly.
     */
    override fun getConfirmText(): LiveData<String> {
        return repo.pinIconRes.map(ConfirmLabelMapper::apply)
    }

    override fun setPinLocationInfo(info: PinLocationInfo?) {
        repo.setPinLocationInfo(info)
    }

    override fun clearSearch() {
        repo.onMapIdle()
        repo.setAddressTag("map_drag")
    }

    override fun handleSelection(locationMapFooter: LocationMapFooter) {
        repo.postEvent(locationMapFooter)
    }

    override fun getEnabledLive(): LiveData<Boolean> = isMapEnabled

    override fun onConfirm() {
        repo.onConfirmClicked()
        handleAction(repo.confirmAction)
    }

    override fun getMessageLD(): LiveData<MessageData> = headerMessage

    override fun getSaveAddressEvent(): SingleLiveEvent<Pair<String, String>> = notSavedPopup

    /**
     * A null item, a null actionType, an unknown action, or show_bottom_prompt without a
     * LocationPrompt payload all fall back to refreshLocation.
     */
    fun handleAction(data: ActionItemData?) {
        val action = data?.actionType ?: return refreshLocation()
        when (action) {
            "change_app_location" -> {
                onChangeLocation()
            }
            "goto_current_location" -> {
                clearLocationEvent.setValue(null)
            }
            "show_bottom_prompt" -> {
                val prompt = data.actionData as? ZomatoLocation.LocationPrompt
                if (prompt != null) {
                    repo.showLocationPrompt(prompt)
                } else {
                    refreshLocation()
                }
            }
            "save_address" -> {
                repo.onSaveClicked()
            }
            else -> {
                refreshLocation()
            }
        }
    }

    /**
     * The message is chosen by connectivity at the moment of the call.
     */
    fun showError() {
        errorMessage.setValue(
            if (NetworkUtils.isNetworkConnected())
                ResourceUtils.getString(R.string.error_try_again)
            else
                ResourceUtils.getString(R.string.emptycases_no_internet)
        )
    }

    override fun getSecondaryButtonLD(): LiveData<ButtonData> = secondaryButton

    override fun getFooterLD(): LiveData<FooterData> = footerData

    override fun getFormattedAddress(): LiveData<String> = bottomText

    override fun onCurrentLocation() {
        repo.setAddressTag("current_location")
    }

    override fun trackEvent(event: String) {
        repo.trackEvent(event)
    }

    override fun saveAlias(tag: AddressTag, value: String) {
        repo.saveLocation("AddressAlias", value, false)
    }

    override fun getFailedLive(): LiveData<Boolean> = isFailedLive

    override fun getProgressLive(): LiveData<Boolean> = isProgressVisible

    override fun getTrue(): LiveData<Boolean> = isTrueLive

    override fun setAddressTag(addressTagData: AddressTag, selected: Boolean) {
        repo.selectAddressTag(addressTagData, selected)
    }

    override fun onButtonClicked(data: ButtonData?) {
        repo.onButtonClicked(data)
    }

    override fun moveMapTo(latLng: ZLatLng) {
        repo.moveToLatLng(latLng)
    }

    override fun getSearchConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig> =
        searchStarterConfig

    override fun getPrimaryButtonLD(): LiveData<ButtonData> = primaryButton

    override fun onLocationFromLatLng(response: LocationFromLatLngResponse?) {
        repo.onLocationFromLatLng(response)
    }

    override fun getSubtitleText(): LiveData<String> = titleText

    override fun showNoLocationPopup(noLocationPopup: Pair<String, String>) {
        repo.showNoLocationPopup(noLocationPopup)
    }

    override fun saveField(identifier: String, text: String) {
        repo.saveLocation(identifier, text, false)
    }

    override fun onSearchStarter() {
        searchStarterConfig.setValue(repo.getSearchConfig(false))
    }

    override fun getNextLabelLive(): LiveData<Int> = nextCtaLabel

    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        repo.updateLocation(zomatoLocation)
    }

    /**
     * Order is fixed: an optional separator with no side padding, then at most one header, then
     * tag fields. Example: confirm enabled, null header data and pin 2 give only the separator, or
     * an empty list when the separator is hidden.
     */
    override fun getItems(): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        if (!isSeparatorHidden) {
            val separator = SeparatorItemData()
            separator.sidePadding = 0
            items.add(separator)
        }
        if (repo.isConfirmEnabled) {
            val header: LocationHeaderV3Data? = repo.headerData.value
            if (header != null) {
                items.add(header)
            }
        } else {
            items.add(LocationHeaderV2Data())
        }
        // Tag fields are appended only when the pin value is exactly 4.
        if (repo.pinIconRes.value == 4) {
            items.addAll(repo.addressTagFields)
        }
        return items
    }

    override fun getShowShimmer(): LiveData<Boolean> = showShimmer

    override fun getMapData(): LiveData<MapData> = mapData

    override fun getAddressResult(): SingleLiveEvent<AddressResultModel> = addressResult

    override fun getSearchTextEvent(): MutableLiveData<String> = searchTextEvent

    override fun getChangeSearchStarter(): SingleLiveEvent<LocationSearchActivityStarterConfig> =
        changeSearchStarter

    override fun saveTag(tag: AddressTag, value: String) {
        repo.onAddressEntered(value)
    }

    override fun getClearEvent(): LiveData<Void> = clearLocationEvent

    override fun onMapLoaded(loaded: Boolean) {
        repo.onMapLoaded(loaded)
    }

    override fun onChangeLocation() {
        searchStarterConfig.setValue(repo.getSearchConfig(true))
    }

    override fun getPoiList(): LiveData<List<POIData>> = poiList

    override fun onSavedAddress() {
        repo.onPromptDismissed()
    }

    public override fun onCleared() {
        super.onCleared()
        repo.cleanup()
        // Pairs with observeForever in init. Without it the mapped chain stays subscribed to
        // repo.resultState after clearing.
        nextCtaLabel.removeObserver(nextCtaObserver)
    }

    override fun getMapEvent(): SingleLiveEvent<Unit> = mapEvent

    override fun getLocationRequest(): SingleLiveEvent<Void> = locationRequestEvent

    /**
     * Returns true, meaning the back press is consumed, only when the pin value is 1. The
     * not-saved popup is shown only in that case.
     */
    override fun handleBackPress(): Boolean {
        val showPopup = repo.pinIconRes.value == 1
        if (showPopup) {
            notSavedPopup.setValue(
                Pair(
                    ResourceUtils.getString(OrderingR.string.ordersdk_address_not_saved_title),
                    ResourceUtils.getString(OrderingR.string.ordersdk_address_not_saved_subtitle)
                )
            )
        }
        return showPopup
    }

    override fun getCurrentLatLng(): LiveData<ZLatLng> = currentLatLng

    override fun saveIdentifierText(identifier: String, text: String) {
        repo.saveLocation(identifier, text, true)
    }

    override fun getSelectedLocation(): SingleLiveEvent<ZomatoLocation> = selectedLocation

    override fun getSubtitleLD(): LiveData<String> = formattedAddress

    override fun onChangeLocationAction() {
        repo.clearAddressTags()
        handleAction(repo.actionItem)
    }

    override fun getLocationPromptLD(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> =
        promptInit

    override fun getLoadingEnabledLD(): LiveData<Boolean> = isLocationActionVisible

    override fun saveTextChange(identifier: String, text: String, oldText: String) {
        repo.updateAddressDetails(identifier, text)
    }

    override fun getBoundsLD(): LiveData<LatLngBounds> = latLngBounds

    /**
     * Only sets the shimmer override. See forceShowShimmer for when it shows.
     */
    override fun setMapEnabled(enabled: Boolean) {
        this.forceShowShimmer = enabled
    }

    /**
     * Pin values 1 to 4 confirm the pin. Otherwise the current location goes to
     * LocationCacheManager, and progress shows until onLocationResult or onCacheCleared. A null
     * current location leaves progress unchanged and starts nothing.
     */
    override fun refreshLocation() {
        if (repo.isConfirmEnabled) {
            val pinIcon = repo.pinIconRes.value
            if (pinIcon != 1 && pinIcon != 2 && pinIcon != 3 && pinIcon != 4) {
                val location: ZomatoLocation? = repo.currentLocation
                if (location != null) {
                    loadingRequestEvent.setValue(true)
                    LocationCacheManager.manager
                        .setLocationWithCallback(location, this, repo.tag, true)
                }
            } else {
                repo.confirmPin()
            }
        } else {
            val pinIcon = repo.pinIconRes.value
            if (pinIcon != 1 && pinIcon != 2 && pinIcon != 3 && pinIcon != 4) {
                val location: ZomatoLocation? = repo.currentLocation
                if (location != null) {
                    loadingRequestEvent.setValue(true)
                    LocationCacheManager.manager
                        .setLocationWithCallback(location, this, repo.tag, true)
                }
            } else {
                repo.confirmPin()
            }
        }
    }

    override fun getErrorLD(): LiveData<String> = errorMessage

    override fun getSelectedOptionLD(): LiveData<LocationMapFooter> = mapFooter

    override fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig> = snappingConfig

    override fun onBottomSheetChangeClicked(buttonData: ButtonData) {
        trackEvent("BottomsheetChangeButtonTapped")
        handleAction(buttonData.clickAction)
    }

    override fun closeAddressScreen() {
        changeSearchStarter.setValue(repo.getSearchConfig(false))
    }

    override fun onEditAddress(identifier: String) {
        repo.onPromptDismissed()
    }

    override fun onTextChanged(identifier: String, text: String) {
    }

    class AddressViewModelFactory(private val repository: ConfirmLocationView) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds an AddressViewModel whatever modelClass is passed. Callers must request
         * AddressViewModel or a supertype for the unchecked cast to hold.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AddressViewModel(repository) as T
    }

    companion object {
        const val ORIGIN_INDEX = 0
    }
}
