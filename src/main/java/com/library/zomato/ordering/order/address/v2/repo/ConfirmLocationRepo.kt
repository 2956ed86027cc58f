/*
 * Drives the map screen where a user confirms a delivery point or saves it as an address. It keeps
 * the chosen coordinates and the resolved ZomatoLocation, publishes them as LiveData for the view,
 * and calls the location API, the cart network and an optional analytics tracker. Construction
 * picks a start point, derives the initial screen mode, and either schedules a lookup or marks the
 * screen loaded. A pin move runs moveToLatLng, fetchLocation, its callback, setLocation and
 * updateButtonStates in turn, and that last step remaps the mode and enables the buttons. Typed
 * fields and tag picks collect in addressFields, whose alias gates saving.
 */
package com.library.zomato.ordering.order.address.v2.repo

import android.location.Location
import android.os.Handler
import android.text.TextUtils
import app.analytics2.SingleLiveEvent
import app.http.Callback
import app.http.GsonHelper
import app.location.LocationCacheManager
import app.actions.location.LocationEventTracking as AddressAnalyticsTracker
import app.location.address2.AddressResponseCallback
import app.location.address2.ConfirmLocationView
import app.location.address2.LocationResultCallback
import app.location.api.LocationRepository
import app.location.api.LocationResult2
import app.location.address.UserAddressMapper
import app.location.model.LocationMapFooter
import app.order.network.CartActionListener
import app.order.network.CartNetwork
import app.resources3.ResourceUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.models.SaveAddressMapConfig
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.map.MapData
import kotlin.Pair
import q8.b0.a.nullToEmpty
import java.util.Collections
import java.util.HashMap

// Screen modes: 0 confirm location, 1 save address, 2 edit address, 3 save location, 4 edit location.
class ConfirmLocationRepo(
    var initModel: ConfirmLocationFragment.InitModel,
    private val locationFetcher: LocationRepository,
    private val analyticsTracker: AddressAnalyticsTracker? = null,
) : ConfirmLocationView, CartActionListener {

    companion object {
        @JvmField
        var recentLocation: ZomatoLocation? = null
    }

    /**
     * setLocation posts the selected point here only when updateMap is true, and null otherwise.
     * Callers that only refresh data therefore send no point to move to.
     */
    private val latLngEvent = SingleLiveEvent<ZLatLng?>()
    private val poisData = MutableLiveData<List<POIData>?>()
    private val mapMode = MutableLiveData<Int?>()
    private val confirmButtonEnabled = MutableLiveData<Boolean>()
    private val secondaryButtonEnabled = MutableLiveData<Boolean>()
    private val displayTitle = MutableLiveData<String?>()
    private val displaySubtitle = MutableLiveData<String?>()
    /**
     * Holds the current screen mode in the 0–4 scheme above. It starts from computeAddressMode and
     * every updateButtonStates pass rewrites it, so it can differ from initialMode when a lookup
     * switches between order and non-order locations. pinIconRes and screenName read it.
     */
    private var screenType = MutableLiveData<Int?>()
    private val selectedTag = MutableLiveData<AddressTag?>()
    override val loadState = MutableLiveData<LoadState>()
    private val showNoLocationPopup = MutableLiveData<Boolean>()
    /**
     * True for save-location and edit-location modes (3 and 4). It is recomputed at the end of
     * setLocation, exposed as confirmEnabled and passed to the tag field.
     */
    internal val isSaveMode = MutableLiveData<Boolean>()
    private val isO2Serviceable = MutableLiveData<Boolean>()
    /**
     * Holds the outcome of the save step. It is LOADING while saveLocation runs for modes 3 and 4,
     * and is set straight to LOADED for modes 1 and 2 when the confirm button is enabled.
     */
    internal val submitState = MutableLiveData<LoadState>()
    /**
     * Fires when a save is attempted in mode 3 or 4 without an alias. It is also handed to the tag
     * field.
     */
    private val closeEvent = SingleLiveEvent<Void>()
    private val popupTitle = MutableLiveData<String?>()
    private val popupSubtitle = MutableLiveData<String?>()
    /**
     * Holds the footer from each lookup response, or null when the response has none. It is
     * exposed as pendingEvent.
     */
    private var locationMapFooter: MutableLiveData<LocationMapFooter?> = MutableLiveData()
    private val bottomPromptContainer = MutableLiveData<BottomPromptContainer?>()
    private val locationPromptModel = MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>()
    private val footerDataLive = MutableLiveData<FooterData?>()
    private val pinMessage = MutableLiveData<MessageData?>()
    private val gpsMessage = MutableLiveData<MessageData?>()
    private val mapDataLive = MutableLiveData<MapData>()
    private val mapBounds = MutableLiveData<LatLngBounds>()
    val snappingConfigLive = MutableLiveData<ZomatoLocation.SnappingConfig?>()
    private val secondaryButtonData = MutableLiveData<ButtonData?>()
    private val confirmButtonData = MutableLiveData<ButtonData?>()
    private val locationHeader = MutableLiveData<LocationHeaderV3Data?>()
    private val headerEvent = SingleLiveEvent<Void>()
    /**
     * Holds the buttons from the last lookup response. Their isActionDisabled flag gates enabling,
     * where a null button or 0 allows it. Their click actions are exposed as confirmAction and
     * actionItem.
     */
    private var confirmButton: ButtonData? = null
    private var secondaryActionButton: ButtonData? = null
    internal var addressResult: AddressResultModel? = null
    internal var location: ZomatoLocation? = null
    /**
     * The coordinates that lookups run against. While this is null, fetchLocation does nothing and
     * onCloseClicked does not refetch.
     */
    private var selectedLatLng: ZLatLng? = null
    private var addressId: Int? = null
    internal var locationSource: String? = null
    /**
     * Set when the user moves the pin to a new point, and sent as isMapMoved on the next lookup.
     * It is cleared when a location is applied through setLocation(zomatoLocation).
     */
    private var locationChanged: Boolean = false
    private var showSaveAddressPrompt: Boolean = false
    /**
     * Records which request onCloseClicked repeats. fetchLocation resets it to the plain lookup.
     */
    private var apiSource: String = "api_source_fetch_location"
    private var placeId = ""
    /**
     * Text entered per field identifier, such as "AddressAlias". Only the alias entry decides
     * whether non-order locations can be confirmed or saved.
     */
    private val addressFields = HashMap<String, String>()
    /**
     * Created lazily on first use, so the no-argument Handler binds to the looper of the thread
     * that first touches it. It holds the delayed start-up and refresh tasks that cleanup removes.
     */
    internal val handler: Handler by lazy { Handler() }
    /**
     * Evaluated once at construction, so later changes to initModel do not affect it. It is
     * exposed as isEditMode.
     */
    private val isMapLessFlow: Boolean = initModel.starterConfig.isMapLessFLow && isAddressFlow2
    private val isMapUiV2: Boolean = initModel.starterConfig.isMapUIV2
    /**
     * False for order locations. Every button pass sets it, and it is handed to the tag field.
     */
    private val isNotOrderLocation = MutableLiveData<Boolean>()
    /**
     * Computed once in init and never changed. updateButtonStates remaps screenType from this
     * value rather than from the current screenType, so a mode switch reverses when a later lookup
     * flips back.
     */
    internal val initialMode: Int
    /**
     * Only the first successful lookup that carries map data sets mapBounds; later lookups leave
     * it unchanged.
     */
    private var isFirstBoundsFit: Boolean = true

    /**
     * The fixed tag choices. Exactly one is marked default, and it is the fallback when an alias
     * matches no tag.
     */
    private val addressTags: List<AddressTag> = listOf(
        AddressTag(
            title = ResourceUtils.getString(R.string.address_nickname_home),
            identifier = "home"
        ),
        AddressTag(
            title = ResourceUtils.getString(R.string.address_nickname_work),
            identifier = "work"
        ),
        AddressTag(
            title = ResourceUtils.getString(R.string.address_nickname_hotel),
            identifier = "hotel"
        ),
        AddressTag(
            title = ResourceUtils.getString(R.string.address_nickname_other),
            default = true,
            identifier = "other"
        )
    )

    private val resetEvent = SingleLiveEvent<Void>()

    /**
     * Properties declared above are initialized before this block runs, so addressTags and every
     * LiveData field already exist here.
     */
    init {
        val zomatoLocation = this.zomatoLocation
        val userAddress = this.userAddress
        addressId = userAddress?.id

        // The most recent device fix from the cache. It becomes the start point only when
        // shouldUseCurrentLocation accepts it.
        val lastLocation = LocationCacheManager.getInstance().locationStore.lastLocation

        // This must run before computeAddressMode, because the mode reads isOrderLocation and
        // locationId from the location set here. The button pass inside setLocation runs before
        // initialMode is assigned and so sees 0. The calls below repeat the mode, tag and button
        // work once initialMode is set.
        setLocation(
            if (shouldUseCurrentLocation(lastLocation))
                ZLatLng(lastLocation!!.latitude, lastLocation.longitude)
            else
                zomatoLocation?.getLatLng(),
            zomatoLocation,
            true
        )

        // initialMode and screenType start equal. updateButtonStates later overwrites screenType,
        // but initialMode never changes.
        initialMode = computeAddressMode()
        screenType.value = computeAddressMode()
        // The tag must be resolved after initialMode is set, because that mode decides where the
        // alias comes from (mode 4 or mode 2).
        resolveSelectedTag()
        updateMode()
        updateButtonStates()
        isSaveMode.value = screenType.value == 3 || screenType.value == 4

        // A location flagged for refresh is looked up again after one second, with its location
        // type sent as an override. resetLocationOverrides runs right after fetchLocation has read
        // the overrides, so they apply to that one request only.
        this.location?.takeIf { it.shouldRefresh }?.let {
            setAddressTag("add_address")
            initModel.locationType = it.locationType

            handler.postDelayed({
                fetchLocation()
                resetLocationOverrides()
            }, 1000L)

        } ?: run {
            // Otherwise the passed location is used as is: the loaded state is posted after 1.5
            // seconds, and the initial selection is tracked as a success.
            handler.postDelayed({
                loadState.value = LoadState.LOADED
            }, 1500L)
            resetLocationOverrides()
            selectedLatLng?.apply { trackLocationSelected(this, true) }
        }

        // placeId stays empty when the location has no place id. It is sent with the pin-move and
        // next-tap analytics.
        location?.place?.placeId?.let { pid -> placeId = pid }

        // Reports whether the start point came from a fresh device fix, using the same test as the
        // start-point choice above.
        if (isAddressFlow2 && analyticsTracker != null) {
            analyticsTracker.trackOnAddAddress(
                initModel.starterConfig.sessionId,
                lastLocation,
                initModel.isConfirmedByUser,
                shouldUseCurrentLocation(lastLocation)
            )
        }
    }

    /**
     * Removes every pending delayed lookup or loaded post, so none of them runs after cleanup.
     */
    override fun cleanup() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns true only for a new address in the address flow that the user has not confirmed,
     * with a cached fix available. An accuracy limit of 0 accepts any fix; otherwise the fix's
     * accuracy radius must not exceed the limit. For example, a limit of 50 accepts an accuracy of
     * 30 and rejects 80.
     */
    private fun shouldUseCurrentLocation(location: Location?): Boolean {
        val minAccuracy = LocationCacheManager.getInstance().accuracy.toInt()
        return isAddressFlow2 && userAddress == null && !initModel.isConfirmedByUser &&
                location != null && (minAccuracy == 0 || location.accuracy <= minAccuracy)
    }

    internal val zomatoLocation: ZomatoLocation?
        get() = initModel.starterConfig.mapConfig?.zomatoLocation
    val userAddress: UserAddress?
        get() = initModel.starterConfig.mapConfig?.userAddress

    private val selectedTagValue: String
        get() = nullToEmpty(selectedTag.value?.value)

    val isAddressFlow2: Boolean
        get() = initModel.isAddressFlow || initModel.starterConfig.isAddressFlow

    /**
     * Applies a location supplied from outside: it hides the no-location popup, treats the point
     * as not moved by the user and moves the map. It then refreshes the location or marks the
     * screen loaded, the same way init does.
     */
    override fun setLocation(zomatoLocation: ZomatoLocation) {
        this.showNoLocationPopup.value = false
        this.locationChanged = false
        setLocation(zomatoLocation.getLatLng(), zomatoLocation, true)

        this.location?.takeIf { it.shouldRefresh }?.let {
            // An entity name is forced only for a location whose addressId is 0; otherwise the
            // override is cleared to null.
            initModel.starterConfig.forceEntityName = zomatoLocation.takeIf { it.addressId == 0 }?.entityName
            setAddressTag("add_address")
            initModel.locationType = zomatoLocation.locationType

            handler.postDelayed({
                fetchLocation()
                resetLocationOverrides()
            }, 1000L)

        } ?: run {
            handler.postDelayed({
                loadState.value = LoadState.LOADED
            }, 1500L)
            resetLocationOverrides()
        }

        location?.place?.placeId?.let { pid -> placeId = pid }
    }

    /**
     * Shows the no-location popup with the given title and subtitle, and ends the loading state.
     */
    override fun setAddressLabel(noLocationPopup: Pair<String, String>) {
        popupTitle.value = noLocationPopup.first
        popupSubtitle.value = noLocationPopup.second
        loadState.value = LoadState.LOADED
        showNoLocationPopup.value = true
    }

    override val confirmEnabled: LiveData<Boolean>
        get() = isSaveMode

    override val resultState: LiveData<LoadState>
        get() = loadState

    override val resultModel: AddressResultModel?
        get() = addressResult

    override val pendingEvent: LiveData<LocationMapFooter?>
        get() = locationMapFooter

    override val latLngBounds: LiveData<LatLngBounds>
        get() = mapBounds

    override val isPinMoved: Boolean
        get() = isMapUiV2

    override val tag: String
        get() = nullToEmpty(initModel.starterConfig.source?.source)

    override val searchHint: LiveData<String?>
        get() = displayTitle

    override val formattedAddress: LiveData<String?> get() = displaySubtitle

    override val bottomText: LiveData<String?> get() = popupTitle

    override val pinVisible: LiveData<Boolean> get() = showNoLocationPopup

    override fun getSubmitState(): LiveData<LoadState> = submitState

    override fun setAddressTag(source: String) {
        locationSource = source
    }

    /**
     * Publishes the screen mode value (0–4) under this name.
     */
    override val pinIconRes: LiveData<Int?> get() = screenType

    val isOrderLocation: Boolean
        get() = location?.isOrderLocation == 1

    /**
     * Builds a new single tag field on each read. The nickname text is prefilled only when the
     * selected tag is the default one and the stored alias differs from that tag's value. So an
     * alias such as "Gym" shows in the text box, while an alias equal to the default tag's value
     * shows nothing.
     */
    override val addressTagFields: List<AddressTagField> get() {
        val nickname = if (selectedTag.value?.default == true) {
            val default: AddressTag? = addressTags.find { it.default }
            if (default?.value != addressAlias) nullToEmpty(addressAlias) else ""
        } else ""

        return Collections.singletonList(
            AddressTagField(
                addressTags,
                selectedTag as LiveData<AddressTag>,
                isNotOrderLocation,
                closeEvent,
                nickname,
                isSaveMode
            )
        )
    }

    /**
     * An empty entry falls back to the selected tag's value, so clearing the text keeps a
     * tag-based alias.
     */
    override fun onAddressEntered(value: String) {
        val nickname = if (value.isNullOrEmpty()) selectedTagValue else value
        addressFields["AddressAlias"] = nickname
        updateButtonStates()
    }

    override fun onButtonClicked(e: ButtonData?) {
        this.confirmButton = e
        updateButtonStates()
    }

    /**
     * Selecting stores the tag and uses its value as the alias. Deselecting clears the tag, so the
     * alias is taken from an absent tag value, and a non-order location then loses its enabled
     * buttons. Analytics are sent both before and after the change.
     */
    override fun selectAddressTag(tag: AddressTag, selected: Boolean) {
        analyticsTracker?.trackMapSelectorTapped(
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName,
            tag.identifier,
            tag.title,
            selected
        )

        this.selectedTag.value = if (selected) tag else null
        addressFields["AddressAlias"] = selectedTagValue
        updateButtonStates()

        analyticsTracker?.trackNickNameSelected(
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName,
            tag.identifier
        )
    }

    /**
     * Only records an impression of the footer prompt and changes no state. The prompt text sent
     * is the title and subtitle joined with no separator.
     */
    override fun postEvent(locationMapFooter: LocationMapFooter) {
        analyticsTracker?.trackMapPromptImpression(
            nullToEmpty(locationMapFooter.type),
            nullToEmpty(locationMapFooter.title?.text) + nullToEmpty(locationMapFooter.subtitle?.text),
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            confirmButton?.isActionDisabled ?: 0,
            screenName
        )
    }

    override fun trackEvent(event: String) {
        analyticsTracker?.trackGenericLocationEvent(
            event,
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName
        )
    }

    /**
     * The central state pass, called after every location, field or button change. It works out
     * whether the location is an order location, remaps the screen mode, enables both buttons and
     * refreshes the map mode.
     */
    internal fun updateButtonStates() {
        val isOrderLocation = isOrderLocation
        val isLocationPresent = !TextUtils.isEmpty(location?.displayTitle)
        val hasAddressAlias = hasAddressAlias()
        // An order location only needs a display title; any other location also needs a non-empty
        // alias.
        var enabled = if (isOrderLocation)
            isLocationPresent else if (isLocationPresent && hasAddressAlias)
            true else false
        isNotOrderLocation.value = !isOrderLocation


        // An order location cannot carry a tag, so any selection is cleared.
        if (isNotOrderLocation.value == false) {
            selectedTag.value = null
        }


        // Remaps from initialMode, not from the current mode. For example, a screen opened as edit
        // address (2) whose lookup returns a non-order location becomes save location (3). If a
        // later lookup returns an order location again, no case matches and the else branch
        // restores 2.
        screenType.value = when {
            initialMode == 4 && isOrderLocation -> 1
            initialMode == 2 && !isOrderLocation -> 3
            initialMode == 3 && isOrderLocation -> 1
            initialMode == 1 && !isOrderLocation -> 3
            else -> initialMode
        }


        // A button is enabled only if the server has not disabled it and the mode's rule holds.
        // Mode 0 needs just a display title; modes 1 to 4 use the rule computed above; any other
        // value, including null, disables it.
        confirmButtonEnabled.apply {
            value = (confirmButton == null || confirmButton?.isActionDisabled == 0) && when (screenType.value) {
                0 -> isLocationPresent
                1, 3, 4, 2 -> enabled
                else -> false
            }
        }

        secondaryButtonEnabled.apply {
            value = (secondaryActionButton == null || secondaryActionButton?.isActionDisabled == 0) && when (screenType.value) {
                0 -> isLocationPresent
                1, 3, 4, 2 -> enabled
                else -> false
            }
        }

        updateMode()
    }

    /**
     * The map mode is always 3 in the address flow. Outside it, the mode is 3 only for a non-order
     * location with an alias, and 4 otherwise.
     */
    internal fun updateMode() {
        mapMode.value = if (isAddressFlow2 || (!isAddressFlow2 && !isOrderLocation && hasAddressAlias()))
            3 else 4
    }

    private fun hasAddressAlias() = !TextUtils.isEmpty(addressAlias)

    private val addressAlias: String?
        get() = addressFields["AddressAlias"]

    /**
     * Clears all typed fields, then seeds the alias from the stored location alias in
     * edit-location mode (4) or from the user address alias in edit-address mode (2). A non-empty
     * alias selects the tag whose value matches it ignoring case, or the default tag when none
     * matches; for example, "Gym" selects the default tag. An empty alias selects no tag.
     */
    internal fun resolveSelectedTag() {
        addressFields.clear()
        if (initialMode == 4) {
            addressFields["AddressAlias"] = nullToEmpty(zomatoLocation?.locationAlias)
        } else if (initialMode == 2) {
            addressFields["AddressAlias"] = nullToEmpty(userAddress?.alias)
        }
        val alias = addressAlias?.lowercase()
        if (!TextUtils.isEmpty(alias)) {
            for (addressTag in addressTags) {
                if (addressTag.value.equals(alias, ignoreCase = true)) {
                    selectedTag.value = addressTag
                    break
                }
            }
            if (selectedTag.value == null) {
                selectedTag.value = addressTags.firstOrNull { it.default }
            }
            return
        }
        selectedTag.value = null
    }

    override val actionItem: ActionItemData? get() {
        return secondaryActionButton?.clickAction
    }

    override val confirmAction: ActionItemData? get() {
        return confirmButton?.clickAction
    }

    override val saveAction: SingleLiveEvent<Void>
        get() = headerEvent

    /**
     * Only reports a text field edit; the text itself is stored through updateAddressDetails.
     * Unknown identifiers are reported with an empty field name.
     */
    override fun saveLocation(identifier: String, text: String, edited: Boolean) {
        analyticsTracker?.trackMapTextFieldEvent(
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName,
            when (identifier) {
                "AddressAlias" -> "nickname"
                "CompleteAddress" -> "complete_address"
                "DeliveryInstructions" -> "delivery_instructions"
                else -> ""
            },
            edited,
            text
        )
    }

    /**
     * Stores any field under its identifier. Only the "AddressAlias" entry affects the button
     * rules.
     */
    override fun updateAddressDetails(identifier: String, text: String) {
        addressFields[identifier] = text
        updateButtonStates()
    }

    override val poiList: LiveData<List<POIData>?> get() {
        return poisData
    }

    override val snapEnabled: LiveData<Boolean> get() {
        return confirmButtonEnabled
    }

    override val mapData: LiveData<MapData> get() {
        return mapDataLive
    }

    override val saveEnabled: LiveData<Boolean> get() {
      return secondaryButtonEnabled
    }

    override val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?> get() {
        return snappingConfigLive
    }

    override val primaryButton: LiveData<ButtonData?>
        get() = secondaryButtonData

    override val secondaryButton: LiveData<ButtonData?>
        get() = confirmButtonData


    override val isEditMode: Boolean get() {
        return isMapLessFlow
    }

    override val headerData: LiveData<LocationHeaderV3Data?>
        get() = locationHeader

    override val footerData: LiveData<FooterData?> get() {
        return footerDataLive
    }

    override val topMessage: LiveData<MessageData?> get() {
        return pinMessage
    }

    override val bottomMessage: LiveData<MessageData?> get() {
        return gpsMessage
    }

    override val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
        get() = locationPromptModel

    override val bottomPrompt: LiveData<BottomPromptContainer?>
        get() = bottomPromptContainer

    override val loadingVisible: LiveData<Boolean>
        get() = isO2Serviceable

    override val currentLocation: ZomatoLocation?
        get() = location

    override val isConfirmEnabled: Boolean get() = initModel.starterConfig.isV3Flow

    /**
     * The screen's state is set up in init, so nothing is left to prepare when the view model
     * starts reading it.
     */
    override fun prepare() {
    }

    /**
     * The query shows as the search hint (the location's title line).
     */
    override fun setSearchQuery(query: String) {
        displayTitle.value = query
    }

    override fun onPromptDismissed() {
        resetEvent.value = null
    }

    /**
     * Stores the flag that onRetryClicked sends with the address and that getSearchConfig passes
     * as mapMovedByUser. It does not touch loadState.
     */
    override fun setLoading(show: Boolean) {
        showSaveAddressPrompt = show
    }

    /**
     * Repeats the last kind of request. That is either a plain lookup when a point is selected, or
     * a reload of the user address by id, whose result comes back through AddressResponseCallback.
     */
    override fun onCloseClicked() {
        when (apiSource) {
            "api_source_fetch_location" -> if (selectedLatLng != null) fetchLocation()
            "api_source_fetch_predicted_location" -> userAddress?.id?.let {
                apiSource = "api_source_fetch_predicted_location"
                loadState.value = LoadState.LOADING
                showNoLocationPopup.value = false
                locationFetcher.getUserAddress(it, AddressResponseCallback(this))
            }
        }
    }

    /**
     * Takes only the bottom prompt from the reverse lookup response; a null response clears it.
     */
    override fun onReverseGeocoded(response: LocationFromLatLngResponse?) {
        bottomPromptContainer.value = response?.uiData?.locationData?.bottomPromptContainer
    }

    /**
     * Wraps the server prompt for the prompt fragment. A null prompt still produces a model, with
     * null fields and the GPS prompt type as the fallback type.
     */
    override fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?) {
        this.locationPromptModel.value = UpdateLocationPromptFragment.LocationPromptInitModel(
            img = locationPrompt?.url,
            primButtonData = locationPrompt?.primaryButton,
            secButtonData = locationPrompt?.secondaryButton,
            titleData = ZTextData.create(
                26,
                locationPrompt?.title,
                color = R.color.sushi_grey_900
            ),
            subtitleData = ZTextData.create(
                23,
                locationPrompt?.subtitle,
                color = R.color.sushi_grey_600
            ),
            type = locationPrompt?.type?: "LOCATION_GPS_PROMPT",
            orientation = locationPrompt?.orientation
        )
    }

    /**
     * Receives the result of the add-address call started in onRetryClicked. Only request code
     * 2403 is handled, and any other code leaves the listener registered.
     */
    override fun onActionFinished(
        requestCode: Int,
        resultCode: Int,
        errorType: Int,
        data: Any?,
        commandId: Int,
        isSuccess: Boolean,
        cartItemId: String?,
        errorMessageHeader: String?
    ) {
        if (requestCode == 2403) {
            if (isSuccess && data is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                // A save counts as successful only with no error message and no save-error action.
                // The returned address then becomes recentLocation and the current cached
                // location.
                if (data.responseContainer?.errorMessage == null &&
                    data.responseContainer?.addressSaveErrorAction == null
                ) {
                    val gsonGenericAddAddressResponse = data.responseContainer
                    recentLocation = gsonGenericAddAddressResponse?.userAddress?.let { UserAddressMapper.toZomatoLocation(it) }
                    recentLocation?.let { LocationCacheManager.getInstance().setLocation(it, "") }
                    // The listener is removed both on success here and on every other outcome
                    // below, so each retry registers again.
                    CartNetwork.listeners.remove(this@ConfirmLocationRepo)
                    return
                }
            }
            CartNetwork.listeners.remove(this@ConfirmLocationRepo)
        }
    }

    override fun onActionStarted(
        requestCode: Int,
        resultCode: Int,
        errorMessage: String?,
        response: Any?
    ) {

    }


    /**
     * Modes 3 and 4 save through the location API when an alias exists, and fire the close event
     * otherwise. Modes 1 and 2 only mark the submit as done when confirm is enabled. Mode 0 does
     * nothing.
     */
    override fun onSaveClicked() {
        when(screenType.value) {
            3, 4 -> if (hasAddressAlias()) {
                // Without a location or a selected point, the save is dropped and submitState is
                // left unchanged.
                val location = location?: return
                val selectedLatLng = selectedLatLng?: return
                submitState.value = LoadState.LOADING
                locationFetcher.saveLocation(
                    latLng = selectedLatLng,
                    zomatoLocation = location,
                    locationId = zomatoLocation?.locationId?.toString().orEmpty(),
                    addressId = userAddress?.id?.toString().orEmpty(),
                    alias = nullToEmpty(addressAlias),
                    callback = LocationResultCallback(this)
                )
            } else {
                closeEvent.value = null
            }
            1, 2 -> if(confirmButtonEnabled.value == true) {
                submitState.value = LoadState.LOADED
            }
        }
    }

    /**
     * Only reports the tap, with whether confirm was enabled; it changes no state.
     */
    override fun onConfirmClicked() {
        analyticsTracker?.trackMapNextTapped(
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName,
            "confirm_location",
            placeId,
            confirmButtonEnabled.value?: false
        )
    }

    /**
     * Reports a secondary button tap with its enabled state; it changes no state.
     */
    override fun clearAddressTags() {
        analyticsTracker?.trackMapNextTapped(
            initModel.starterConfig.sessionId,
            selectedLatLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName,
            "secondary_button",
            placeId,
            secondaryButtonEnabled.value?: false
        )
    }

    override val latLng: LiveData<ZLatLng?> get() {
        return latLngEvent
    }

    /**
     * Pin-move analytics fire only when the last source was a map drag, and they carry both the
     * old point and the new one.
     */
    override fun moveToLatLng(latLng: ZLatLng) {
        if (locationSource == "map_drag")
            analyticsTracker?.trackMapPinMoved(
                initModel.starterConfig.sessionId,
                selectedLatLng,
                location,
                userAddress?.id,
                zomatoLocation?.locationId,
                screenName,
                latLng,
                placeId
            )

        val latitude = latLng.latitude
        val longitude = latLng.longitude
        val location = location
        if (location != null) {
            val current = selectedLatLng
            // When the point matches the current selection, no lookup is made. The location is
            // re-applied without moving the map, the map data is re-emitted so observers receive
            // it again, and loading ends.
            if (current != null && current.latitude == latitude && current.longitude == longitude) {
                setLocation(latLng, location, false)
                if (mapDataLive.value != null) {
                    mapDataLive.value = mapDataLive.value
                }
                loadState.value = LoadState.LOADED
                return
            }
        }
        // A new point is marked as moved by the user and then looked up.
        selectedLatLng = latLng
        locationChanged = true
        fetchLocation()
    }

    /**
     * Registers for the cart callback before adding the address, so onActionFinished receives the
     * result. The selected point of interest, if any, is written into location.poiId and sent as
     * JSON.
     */
    override fun onRetryClicked() {
        CartNetwork.addListener(this)
        val poiData = location?.let { currentLocation ->
            currentLocation.pois?.firstOrNull { it.isSelected == true }?.let {
                currentLocation.poiId = it.id?.toIntOrNull()
                POIData(id = it.id, name = it.name, heuristics = it.heuristics)
            }
        }
        CartNetwork.addAddress(
            "",
            "",
            "",
            "0",
            "",
            addressId.toString(),
            "",
            "",
            location?.getLatLng()?.latitude.toString(),
            location?.getLatLng()?.longitude.toString(),
            location?.place,
            false,
            location?.locationId.toString(),
            GsonHelper.getGson().toJson(poiData),
            GsonHelper.getGson().toJson(location?.addressTemplate),
            LocationCacheManager.getInstance().locationStore.latitude.toString(),
            LocationCacheManager.getInstance().locationStore.longitude.toString(),
            LocationCacheManager.getInstance().accuracy.toString(),
            showSaveAddressPrompt,
            LocationCacheManager.hasFineLocationPermission(),
            LocationCacheManager.isLocationModeOn,
            true,
            "map_flow"
        )
    }

    override fun onMapIdle() {
        loadState.value = LoadState.LOADING
    }

    override val titleText: LiveData<String?> get() {
        return popupSubtitle
    }

    /**
     * The analytics name for the current screen mode. Any value outside 1 to 4, including null,
     * reports confirm_location.
     */
    private val screenName: String
        get() = when (screenType.value) {
            1 -> "save_address"
            2 -> "edit_address"
            3 -> "save_location"
            4 -> "edit_location"
            else -> "confirm_location"
        }

    private fun trackLocationError(latLng: ZLatLng, code: String?, message: String?) {
        analyticsTracker?.trackMapScreenApiFailed(
            initModel.starterConfig.sessionId,
            latLng,
            code,
            message,
            screenName,
            locationSource
        )
    }

    private fun trackLocationSelected(latLng: ZLatLng, isInitial: Boolean) {
        analyticsTracker?.trackMapScreenApiSuccess(
            initModel.starterConfig.sessionId,
            latLng,
            location,
            userAddress?.id,
            zomatoLocation?.locationId,
            screenName,
            locationSource,
            isInitial
        )
    }

    /**
     * Clears the one-shot overrides so that later lookups send none.
     */
    fun resetLocationOverrides() {
        initModel.starterConfig.forceEntityName = null
        initModel.locationType = null
    }

    /**
     * Starts a reverse lookup for selectedLatLng and routes the result into screen state. With no
     * selected point nothing happens, not even the loading state. Accuracy is sent as -1 while the
     * location cache is not ready, and postbackParams go with the request.
     */
    fun fetchLocation() {
        apiSource = "api_source_fetch_location"
        selectedLatLng?.let { selectedLocation ->
            loadState.value = LoadState.LOADING
            showNoLocationPopup.value = false
            locationFetcher.fetchLocation(
                latLng = selectedLocation,
                isManualAutoDetect = false,
                forceAutoDetect = false,
                timestamp = null,
                shouldCheckForAddress = false,
                pageType = null,
                resId = initModel.starterConfig.resId ?: 0,
                horizontalAccuracy = if (LocationCacheManager.isLocationReady()) LocationCacheManager.getInstance().accuracy.toInt() else -1,
                addressId = userAddress?.id ?: 0,
                isAddressFlow = isAddressFlow2,
                location = initModel.starterConfig.mapConfig?.zomatoLocation,
                forceEntityName = initModel.starterConfig.forceEntityName,
                locationType = initModel.locationType,
                source = initModel.starterConfig.source?.source?.lowercase(),
                isMapMoved = locationChanged,
                postbackParams = initModel.starterConfig.postbackParams,
                callback = object : Callback<LocationResult2> {
                    // On a network failure the prompt is cleared, the error is tracked, loading
                    // fails and the source is forgotten.
                    override fun onFailure(error: Throwable?) {
                        bottomPromptContainer.value = null
                        trackLocationError(selectedLocation, null, error?.message)
                        loadState.value = LoadState.FAILED
                        locationSource = null
                    }

                    override fun onSuccess(response: LocationResult2) {
                        (response as LocationResult2).apply {
                            val locationResponse = this.locationResult
                            // There are three outcomes. Status "success" applies the location. Any
                            // other status with both a title and a subtitle shows the no-location
                            // popup instead of failing. Anything else fails.
                            if (success && locationResponse != null) {
                                if (locationResponse.status == "success") {
                                    bottomPromptContainer.value = locationResponse.uiData?.locationData?.bottomPromptContainer

                                    locationResponse.location?.locationPrompt
                                        ?.takeIf { initModel.starterConfig.shouldShowGPSPrompt }
                                        ?.let { showLocationPrompt(it) }

                                    locationResponse.uiData?.locationData?.mapData?.let {
                                        // Bounds are fitted only once, from all markers plus one
                                        // mirrored point taken from the aerial paths.
                                        if (isFirstBoundsFit) {
                                            val builder = LatLngBounds.builder()
                                            val directionPoints = mutableListOf<LatLng>()

                                            it.markerList?.forEach { marker ->
                                                directionPoints.add(
                                                    LatLng(
                                                        marker.latitude!!,
                                                        marker.longitude!!
                                                    )
                                                )
                                            }


                                            // This is overwritten for each complete path, so only
                                            // the last path with both ends contributes a point;
                                            // paths missing either end are skipped. For example, a
                                            // destination 1 km due north of the source (heading 0)
                                            // gives a point 1 km due south of the source, so the
                                            // bounds cover both sides.
                                            var directionMidPoint: LatLng? = null
                                            it.aerialPaths?.forEach { aerialPathData ->
                                                var source: LatLng?
                                                var destination: LatLng?
                                                if (aerialPathData.source != null && aerialPathData.destination != null) {
                                                    source =
                                                        LatLng(
                                                            aerialPathData.source?.latitude!!,
                                                            aerialPathData.source?.longitude!!
                                                        )
                                                    destination =
                                                        LatLng(
                                                            aerialPathData.destination?.latitude!!,
                                                            aerialPathData.destination?.longitude!!
                                                        )
                                                } else {
                                                    source = null
                                                    destination = null
                                                    return@forEach
                                                }

                                                // Point behind the source, opposite to the path's heading
                                                directionMidPoint =
                                                    SphericalUtil.computeOffset(
                                                        source,
                                                        SphericalUtil.computeDistanceBetween(source, destination),
                                                        SphericalUtil.computeHeading(source, destination) - 180
                                                    )
                                            }

                                            directionMidPoint?.let { point ->
                                                directionPoints.add(
                                                    point
                                                )
                                            }

                                            directionPoints.forEach { point -> builder.include(point) }
                                            mapBounds.value = builder.build()
                                            // The flag turns false only here. A response without
                                            // map data leaves it true, so a later response with
                                            // map data still gets its fit.
                                            isFirstBoundsFit = false
                                        }
                                    }


                                    // Applies the resolved location without moving the map, so the
                                    // camera stays where the pin was placed.
                                    setLocation(selectedLocation, locationResponse.location, false)
                                    // Server button data and the pin header are shown only in the
                                    // V3 flow.
                                    if (isConfirmEnabled) {
                                        confirmButtonData.value = locationResponse.uiData?.locationData?.confirmButton
                                        secondaryButtonData.value = locationResponse.uiData?.locationData?.secondaryButton
                                        showPinInfo(locationResponse.uiData?.locationData?.pinLocationInfoUI)
                                    }
                                    pinMessage.value = locationResponse.pinMessageData
                                    gpsMessage.value = locationResponse.uiData?.locationData?.gpsMessageData
                                    // When the response has no footer, a local text is used
                                    // instead. The text depends on whether the new location,
                                    // already applied by setLocation above, is an order location.
                                    footerDataLive.value = locationResponse.footerData
                                        ?: FooterData(ResourceUtils.getString(if (isOrderLocation) R.string.select_delivery_location else R.string.ordersdk_select_location))

                                    locationResponse.uiData?.locationData?.mapData?.let {
                                        mapDataLive.value = locationResponse.uiData?.locationData?.mapData
                                    }
                                    loadState.value = LoadState.LOADED
                                    // Postback parameters are sent only until the first successful
                                    // lookup.
                                    initModel.starterConfig.postbackParams = null
                                    trackLocationSelected(selectedLocation, false)
                                } else if (!TextUtils.isEmpty(locationResponse.title) && !TextUtils.isEmpty(locationResponse.subtitle)) {
                                    // The popup needs both a title and a subtitle; the status
                                    // value is not shown.
                                    bottomPromptContainer.value = null
                                    popupTitle.value = locationResponse.title
                                    popupSubtitle.value = locationResponse.subtitle
                                    loadState.value = LoadState.LOADED
                                    showNoLocationPopup.value = true
                                    trackLocationError(selectedLocation, errorErrorCode, locationResponse.title)
                                } else {
                                    bottomPromptContainer.value = null
                                    trackLocationError(selectedLocation, errorErrorCode, locationResponse.status)
                                    loadState.value = LoadState.FAILED
                                    locationSource = null
                                }
                            } else {
                                bottomPromptContainer.value = null
                                trackLocationError(selectedLocation, errorErrorCode, errorMessage)
                                loadState.value = LoadState.FAILED
                                locationSource = null
                            }
                            // Runs after every branch. The source is cleared, and the footer and
                            // button data are refreshed from the response even on failure, where
                            // they may be null, before the buttons are re-evaluated.
                            locationSource = null
                            locationMapFooter.value = this.locationResult?.uiData?.locationData?.locationMapFooter
                            confirmButton = this.locationResult?.uiData?.locationData?.confirmButton
                            updateButtonStates()

                            if (isConfirmEnabled) {
                                secondaryActionButton = this.locationResult?.uiData?.locationData?.secondaryButton
                                updateButtonStates()
                            }
                            updateButtonStates()
                        }
                    }
                }
            )
        }
    }

    /**
     * The header bundles the current bottom prompt, so this must be called after that prompt is
     * set, as fetchLocation does. The header event fires on every call, including when the header
     * is cleared.
     */
    override fun showPinInfo(pinInfo: PinLocationInfo?) {
        if (pinInfo != null) {
            locationHeader.value = LocationHeaderV3Data(
                pinInfo.leftIcon,
                pinInfo.title,
                pinInfo.subtitle,
                pinInfo.rightButton,
                bottomPromptContainer.value
            )
        } else {
            locationHeader.value = null
        }
        headerEvent.value = null
    }

    /**
     * For example, in the address flow an order location with a user address gives 2 (edit
     * address), and the same without a user address gives 1. A non-order location with a non-zero
     * locationId gives 4, anything else gives 3, and outside the address flow the mode is always
     * 0.
     */
    private fun computeAddressMode(): Int = when {
        isAddressFlow2 && isOrderLocation && userAddress != null -> 2
        isAddressFlow2 && isOrderLocation -> 1
        (isAddressFlow2 && location?.locationId != null && location?.locationId != 0) -> 4
        isAddressFlow2 -> 3
        else -> 0
    }

    /**
     * Stores the location and the point, then republishes the titles, points of interest and
     * serviceability. It then reruns the button pass and recomputes save mode. Passing null clears
     * those values.
     */
    internal fun setLocation(latLng: ZLatLng?, location: ZomatoLocation?, updateMap: Boolean) {
        this.location = location
        selectedLatLng = latLng
        poisData.value = location?.pois
        displayTitle.value = location?.displayTitle
        displaySubtitle.value = location?.displaySubtitle
        isO2Serviceable.value = location?.place?.isO2Serviceablity
        if (updateMap) {
            latLngEvent.value = selectedLatLng
        } else {
            latLngEvent.value = null
        }

        // The first selected point of interest sets location.poiId; an id that is not a number
        // gives null.
        location?.pois?.firstOrNull { it.isSelected == true }?.let {
            location.poiId = it.id?.toIntOrNull()
            it.polygon?.let {
                it.map { coordinate ->
                    ZLatLng(coordinate.latitude ?: 0.0, coordinate.longitude ?: 0.0)
                }
            }
        }

        updateButtonStates()
        // Read after updateButtonStates, so save mode follows the remapped screen mode.
        val isSaveMode = screenType.value == 3 || screenType.value == 4
        this.isSaveMode.value = isSaveMode
    }

    /**
     * Builds the search screen config. The change-location tap is reported only for the default
     * search.
     */
    override fun getSearchConfig(isDefaultSearch: Boolean): LocationSearchActivityStarterConfig {
        if (isDefaultSearch) {
            analyticsTracker?.trackChangeLocationTapped(
                initModel.starterConfig.sessionId,
                selectedLatLng,
                location,
                userAddress?.id,
                zomatoLocation?.locationId,
                screenName
            )
        }
        val resId = initModel.starterConfig.resId
        // Precise search is used when a non-zero resId is present.
        val searchType = if (resId != null && resId != 0) SearchType.PRECIZE else SearchType.DEFAULT

        // Both branches write the user address id, or 0, into the held location object itself
        // before passing it on. The address flow uses the save-address config, which also carries
        // the pin-moved flag.
        val mapConfig = if (!isAddressFlow2) MapConfig(userAddress,
            location?.apply { addressId = this@ConfirmLocationRepo.userAddress?.id ?: 0 })
        else SaveAddressMapConfig(userAddress,
            location?.apply { addressId = this@ConfirmLocationRepo.userAddress?.id ?: 0 },
            mapMovedByUser = showSaveAddressPrompt)

        // Search is limited to internal results, with current-location detection, saved addresses
        // and recent locations all turned off.
        return LocationSearchActivityStarterConfig(
            searchType = searchType,
            showDetectCurrentLocation = false,
            showUserAddresses = false,
            resId = resId,
            source = initModel.starterConfig.source,
            showRecentLocations = false,
            resultType = ResultType.INTERNAL,
            mapConfig = mapConfig,
            isAddressFlow = isAddressFlow2
        )
    }
}
