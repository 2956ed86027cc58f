/*
 * Wraps a ConfirmLocationView, re-exposing its LiveData through contract properties and forwarding
 * user actions to it, several with null inputs dropped. Repo load and submit states become one
 * progress flag, error text and one-shot events that post a search config or publish the address
 * result. Action data goes through handleAction, which falls back to refreshLocation; that either
 * asks repo to retry or hands the current location to LocationCacheManager with this as listener,
 * whose callbacks hide progress again. Construction calls repo.prepare() midway, and onCleared
 * tears down repo and the forever-observer added in init.
 */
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
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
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

class AddressViewModel(private val repo: ConfirmLocationView) : ViewModel(), AddressLocationContract,
    LocationResultListener {
    /**
     * Read only inside the shimmerVisible mapping, so a change takes effect at the next
     * resultState emission, not immediately.
     */
    private var forceShowShimmer: Boolean = false
    private val notSavedPopup = SingleLiveEvent<Pair<String, String>>()
    private val searchStarterConfig = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    private val selectedLocation = SingleLiveEvent<ZomatoLocation?>()
    private val addressResult = SingleLiveEvent<AddressResultModel>()
    private val clearLocationEvent = SingleLiveEvent<Void>()
    private val errorMessage = SingleLiveEvent<String>()
    /**
     * These fields hold repo's own LiveData objects, so values repo posts reach observers of the
     * matching contract properties directly.
     */
    private val locationRequestEvent: SingleLiveEvent<Void> = repo.saveAction
    private val changeSearchStarter = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    private val isLocationLoading: LiveData<Boolean> = repo.snapEnabled
    private val isLocationActionVisible: LiveData<Boolean> = repo.pinVisible
    private var mapFooter: LiveData<LocationMapFooter?> = repo.pendingEvent

    /**
     * Property initializers and init blocks run in declaration order: the fields above read repo
     * before prepare(), and every field below reads it after.
     */
    init {
        repo.prepare()
    }

    private var promptInit: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?> =
        repo.promptInitModel
    private val mapData: LiveData<MapData> = repo.mapData
    private val latLngBounds: LiveData<LatLngBounds> = repo.latLngBounds
    private val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?> = repo.snappingConfig
    private val primaryButton: LiveData<ButtonData?> = repo.primaryButton
    private val secondaryButton: LiveData<ButtonData?> = repo.secondaryButton
    /**
     * Both flags are read once at construction; later repo changes are not seen by
     * isLocationFetching, isMapReady or the items list.
     */
    private val isHeaderHidden: Boolean = repo.isEditMode
    private val isSeparatorHidden: Boolean = repo.isPinMoved

    /**
     * True while resultState is LOADING; forceShowShimmer can make it true for any state, but only
     * when resultState emits again.
     */
    private val shimmerVisible: LiveData<Boolean> =
        repo.resultState.map { it == LoadState.LOADING || forceShowShimmer }

    private val currentLatLng: LiveData<ZLatLng?> = repo.latLng
    private val poiList: LiveData<List<POIData>?> = repo.poiList
    private val isMapEnabled: LiveData<Boolean> = repo.confirmEnabled

    /**
     * Only FAILED maps to true; null or any other state gives false. Exposed as progressLD.
     */
    private val isFailedLive: LiveData<Boolean> = repo.resultState.map(FailedStateMapper::apply)
    private val isTrueLive: LiveData<Boolean> = repo.loadingVisible.map(TrueCheckMapper::apply)
    private val searchTextEvent = MutableLiveData<String?>()
    private val mapEvent = SingleLiveEvent<Unit>()

    /**
     * The failure value is ignored: each resultState change re-checks connectivity, giving 1 when
     * connected and 0 otherwise. A mapped LiveData only computes while it has an active observer,
     * hence the observer below.
     */
    private val nextCtaLabel: LiveData<Int> =
        isFailedLive.map { _ ->
            if (NetworkUtils.isNetworkConnected()) 1 else 0
        }

    /**
     * Added with observeForever in init and removed in onCleared; the same instance must be used
     * for both so the removal matches.
     */
    private val nextCtaObserver: Observer<Int?> = ValueIgnoringObserver

    private val isSavedAddressVisible: LiveData<BottomPromptContainer?> = repo.bottomPrompt
    /**
     * Merges three sources and whichever emits last decides visibility, so a loadingRequestEvent
     * value overrides a repo state until the next state arrives.
     */
    private val isProgressVisible = MediatorLiveData<Boolean>()
    private val loadingRequestEvent = MutableLiveData<Boolean>()
    private val searchHint: LiveData<String?> = repo.searchHint
    private val titleText: LiveData<String?> = repo.titleText
    private val formattedAddress: LiveData<String?> = repo.formattedAddress
    private val bottomText: LiveData<String?> = repo.bottomText
    private val headerMessage: LiveData<MessageData?> = repo.bottomMessage
    private val topMessage: LiveData<MessageData?> = repo.topMessage
    private val footerData: LiveData<FooterData?> = repo.footerData

    init {
        // A null state hides progress; the failed state also posts error text, while loaded only
        // hides progress.
        isProgressVisible.addSource(repo.loadState) { state: LoadState? ->
            var visible = false
            if (state != null) {
                // 0: loading, 1: loaded, 2: failed
                when (state.ordinal) {
                    0 -> visible = true
                    2 -> showError()
                }
            }
            isProgressVisible.setValue(visible)
        }
        // The save press: its progress, then pin values 1 and 2 open the save-address form, and
        // 3 and 4 publish the result model. Any other value, including null, only hides progress.
        isProgressVisible.addSource(repo.getSubmitState()) { state: LoadState? ->
            if (state == null) return@addSource
            if (state.ordinal == 1) {
                // The pin value is sampled when submit completes; later pin changes do not re-run
                // this branch.
                val pinIcon = repo.pinIconRes.value
                if (pinIcon == 1 || pinIcon == 2) {
                    changeSearchStarter.setValue(repo.getSearchConfig(false))
                } else if (pinIcon == 3 || pinIcon == 4) {
                    addressResult.setValue(repo.resultModel)
                }
            } else if (state.ordinal == 2) {
                showError()
            }
            isProgressVisible.setValue(state.ordinal == 0)
        }
        // Null values are skipped, so only explicit true or false from showLoading, hideLoading,
        // refreshLocation, onLocationResult and onCacheCleared change visibility here.
        isProgressVisible.addSource(loadingRequestEvent) { value: Boolean? ->
            value?.let {
                isProgressVisible.setValue(it)
            }
        }
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        nextCtaLabel.observeForever(nextCtaObserver)
    }

    override val hintLD: LiveData<String?> get() = searchHint

    /**
     * As the listener passed in refreshLocation, this publishes the location and hides the
     * progress refreshLocation showed.
     */
    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        selectedLocation.setValue(zomatoLocation)
        loadingRequestEvent.setValue(false)
    }

    override fun saveTagValue(tag: AddressTag?, value: String?) {
        // The tag is ignored and a null value saves as an empty string; saveTagValueDraft differs
        // only in passing false.
        repo.saveLocation("AddressAlias", value.orEmpty(), true)
    }

    override fun isAddressOpen(): Boolean = repo.isConfirmEnabled

    override val ctaEnabledLD: LiveData<BottomPromptContainer?> get() = isSavedAddressVisible

    override val footerMessageLD: LiveData<MessageData?> get() = topMessage

    /**
     * Hides the progress refreshLocation showed and posts error text chosen by connectivity.
     */
    override fun onCacheCleared() {
        loadingRequestEvent.setValue(false)
        showError()
    }

    override fun clearText() {
        // A Void event carries null; observers react to the emission itself.
        clearLocationEvent.setValue(null)
    }

    /**
     * Returns the repo.isEditMode value captured at construction.
     */
    override fun isLocationFetching(): Boolean = isHeaderHidden

    override fun hideSheet() {
        repo.setAddressTag("retry")
        repo.onCloseClicked()
    }

    override fun isMapReady(): Boolean = isSeparatorHidden

    override val loadingLD: LiveData<Boolean> get() = isLocationLoading

    fun getConfirmText(): LiveData<String> {
        // Each call maps pinIconRes anew, so every call returns a separate LiveData instance.
        return repo.pinIconRes.map(ConfirmLabelMapper::apply)
    }

    override fun setPinLocationInfo(info: PinLocationInfo?) {
        repo.showPinInfo(info)
    }

    override fun clearSearch() {
        repo.onMapIdle()
        repo.setAddressTag("map_drag")
    }

    override fun handleSelection(locationMapFooter: LocationMapFooter?) {
        // A null footer returns early without reaching repo; the other null-checked forwards below
        // behave the same way.
        repo.postEvent(locationMapFooter ?: return)
    }

    override val enabledLD: LiveData<Boolean> get() = isMapEnabled

    override fun dismissScreen() {
        // repo is told of the confirm click before its confirmAction is handled; a null action
        // ends in refreshLocation.
        repo.onConfirmClicked()
        handleAction(repo.confirmAction)
    }

    override val messageLD: LiveData<MessageData?> get() = headerMessage

    override val saveAddressEvent: SingleLiveEvent<Pair<String, String>> get() = notSavedPopup

    fun handleAction(data: ActionItemData?) {
        // A null data or action type refreshes the location, as does any unlisted type; for
        // example "save_address" goes to repo.onSaveClicked instead.
        val action = data?.actionType ?: return refreshLocation()
        when (action) {
            "change_app_location" -> {
                onChangeLocation()
            }
            "goto_current_location" -> {
                clearLocationEvent.setValue(null)
            }
            "show_bottom_prompt" -> {
                // Action data that is not a LocationPrompt, null included, falls back to
                // refreshLocation.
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
     * Connectivity is checked at call time: the try-again message when connected, the no-internet
     * message otherwise.
     */
    fun showError() {
        errorMessage.setValue(
            if (NetworkUtils.isNetworkConnected())
                ResourceUtils.getString(R.string.error_try_again)
            else
                ResourceUtils.getString(R.string.emptycases_no_internet)
        )
    }

    override val secondaryButtonLD: LiveData<ButtonData?> get() = secondaryButton

    override val footerLD: LiveData<FooterData?> get() = footerData

    override val fieldLD: LiveData<String?> get() = bottomText

    override fun refreshMap() {
        repo.setAddressTag("current_location")
    }

    fun trackEvent(event: String) {
        repo.trackEvent(event)
    }

    override fun saveTagValueDraft(tag: AddressTag?, value: String?) {
        repo.saveLocation("AddressAlias", value.orEmpty(), false)
    }

    /**
     * Carries the FAILED flag from isFailedLive.
     */
    override val progressLD: LiveData<Boolean> get() = isFailedLive

    override val dialogLD: LiveData<Boolean> get() = isProgressVisible

    override val submitEnabled: LiveData<Boolean> get() = isTrueLive

    override fun onTagToggled(addressTagData: AddressTag?, selected: Boolean) {
        repo.selectAddressTag(addressTagData ?: return, selected)
    }

    override fun setPrimaryButton(data: ButtonData?) {
        repo.onButtonClicked(data)
    }

    override fun moveMapTo(latLng: ZLatLng?) {
        repo.moveToLatLng(latLng ?: return)
    }

    override val searchConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig> get() =
        searchStarterConfig

    override val primaryButtonLD: LiveData<ButtonData?> get() = primaryButton

    override fun updateAddressFromResponse(response: LocationFromLatLngResponse?) {
        repo.onReverseGeocoded(response)
    }

    override val descriptionLD: LiveData<String?> get() = titleText

    override fun updateLocationPair(noLocationPopup: Pair<String, String>?) {
        repo.setAddressLabel(noLocationPopup ?: return)
    }

    override fun onTextFocusGained(identifier: String, text: String) {
        repo.saveLocation(identifier, text, false)
    }

    /**
     * Posts the search config built with false; onChangeLocation posts to the same event with
     * true, while closeAddressScreen posts the false config to locationSearchEvent instead.
     */
    fun onSearchStarter() {
        searchStarterConfig.setValue(repo.getSearchConfig(false))
    }

    override val progressValueLD: LiveData<Int> get() = nextCtaLabel

    override fun setSelectedLocation(zomatoLocation: ZomatoLocation?) {
        repo.setLocation(zomatoLocation ?: return)
    }

    /**
     * Built fresh on every read: a separator unless isPinMoved was true at construction, then the
     * V3 header when confirm is enabled and a header exists, or an empty V2 header when confirm is
     * disabled, then the tag fields when the pin value is 4. E.g. isPinMoved false, confirm
     * enabled, header null, pin 4 gives the separator followed by the tag fields.
     */
    override val items: MutableList<UniversalRvData> get() {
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
        if (repo.pinIconRes.value == 4) {
            items.addAll(repo.addressTagFields)
        }
        return items
    }

    override val showShimmer: LiveData<Boolean> get() = shimmerVisible

    override val mapDataLD: LiveData<MapData> get() = mapData

    override val addressResultEvent: SingleLiveEvent<AddressResultModel> get() = addressResult

    override val textInputLD: MutableLiveData<String?> get() = searchTextEvent

    override val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig> get() =
        changeSearchStarter

    override fun updateTag(tag: AddressTag?, value: String?) {
        repo.onAddressEntered(value.orEmpty())
    }

    override val clearEventLD: LiveData<Void> get() = clearLocationEvent

    override fun setSheetExpanded(loaded: Boolean) {
        repo.setLoading(loaded)
    }

    fun onChangeLocation() {
        searchStarterConfig.setValue(repo.getSearchConfig(true))
    }

    override val poiListLD: LiveData<List<POIData>?> get() = poiList

    override fun onCloseRequested() {
        repo.onPromptDismissed()
    }

    /**
     * Removing the forever-observer here ends nextCtaLabel's subscription to repo.resultState.
     */
    public override fun onCleared() {
        super.onCleared()
        repo.cleanup()
        nextCtaLabel.removeObserver(nextCtaObserver)
    }

    override val searchEvent: SingleLiveEvent<Unit> get() = mapEvent

    override val retryEvent: SingleLiveEvent<Void> get() = locationRequestEvent

    override fun hasChanges(): Boolean {
        // Only pin value 1 posts the not-saved title and subtitle and returns true; any other
        // value, null included, returns false with no event.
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

    override val currentLatLngLD: LiveData<ZLatLng?> get() = currentLatLng

    override fun onTextFocusLost(identifier: String, text: String) {
        repo.saveLocation(identifier, text, true)
    }

    override val locationEvent: SingleLiveEvent<ZomatoLocation?> get() = selectedLocation

    @Suppress("UNCHECKED_CAST")
    override val subtitleLD: LiveData<String> get() = formattedAddress as LiveData<String>

    override fun onAddressConfirmed() {
        // Tags are cleared before the action runs; a null actionItem ends in refreshLocation.
        repo.clearAddressTags()
        handleAction(repo.actionItem)
    }

    override val locationPromptLD: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?> get() =
        promptInit

    override val submitEnabledLD: LiveData<Boolean> get() = isLocationActionVisible

    override val loadingEnabledLD: LiveData<Boolean> get() = repo.saveEnabled

    override fun onTextChanged(identifier: String, text: String, oldText: String) {
        repo.updateAddressDetails(identifier, text)
    }

    override val boundsLD: LiveData<LatLngBounds> get() = latLngBounds

    override fun setAddressEditable(enabled: Boolean) {
        // Stores the flag for shimmerVisible; it shows only after resultState next emits.
        this.forceShowShimmer = enabled
    }

    /**
     * Both branches of isConfirmEnabled take the same steps. Pin values 1 to 4 call
     * repo.onRetryClicked(); any other value, null included, shows progress and passes
     * repo.currentLocation to LocationCacheManager with this as listener, or does nothing when
     * that location is null. E.g. pin 3 retries, while a null pin with a location starts a fetch.
     */
    override fun refreshLocation() {
        if (repo.isConfirmEnabled) {
            val pinIcon = repo.pinIconRes.value
            if (pinIcon != 1 && pinIcon != 2 && pinIcon != 3 && pinIcon != 4) {
                val location: ZomatoLocation? = repo.currentLocation
                if (location != null) {
                    loadingRequestEvent.setValue(true)
                    LocationCacheManager.getInstance()
                        .setLocationWithCallback(location, this, repo.tag, true)
                }
            } else {
                repo.onRetryClicked()
            }
        } else {
            val pinIcon = repo.pinIconRes.value
            if (pinIcon != 1 && pinIcon != 2 && pinIcon != 3 && pinIcon != 4) {
                val location: ZomatoLocation? = repo.currentLocation
                if (location != null) {
                    loadingRequestEvent.setValue(true)
                    LocationCacheManager.getInstance()
                        .setLocationWithCallback(location, this, repo.tag, true)
                }
            } else {
                repo.onRetryClicked()
            }
        }
    }

    /**
     * errorLD and headerLD expose the same errorMessage event, so each error string reaches
     * observers of both.
     */
    override val errorLD: LiveData<String> get() = errorMessage

    override val headerLD: LiveData<String> get() = errorMessage

    override val selectedOptionLD: LiveData<LocationMapFooter?> get() = mapFooter

    override val snappingConfigLD: LiveData<ZomatoLocation.SnappingConfig?> get() = snappingConfig

    override fun onButtonClick(buttonData: ButtonData) {
        // The tap is tracked before the action runs.
        trackEvent("BottomsheetChangeButtonTapped")
        handleAction(buttonData.clickAction)
    }

    override fun showLoading() {
        loadingRequestEvent.setValue(true)
    }

    override fun hideLoading() {
        loadingRequestEvent.setValue(false)
    }

    override fun updateText(text: String?) {
        // A null text is dropped without reaching repo.
        text?.let { repo.setSearchQuery(it) }
    }

    override fun closeAddressScreen() {
        changeSearchStarter.setValue(repo.getSearchConfig(false))
    }

    override fun onFieldClicked(identifier: String) {
        // The identifier is unused; every field click dismisses the prompt.
        repo.onPromptDismissed()
    }

    override fun onTextEdited(identifier: String, text: String) {
    }

    /**
     * Returns an AddressViewModel for any requested class through an unchecked cast, so it suits
     * requests for AddressViewModel only.
     */
    class AddressViewModelFactory(private val repository: ConfirmLocationView) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AddressViewModel(repository) as T
    }

    companion object {
        const val ORIGIN_INDEX = 0
    }
}
