/*
 * Shared view model for the location search flow. It implements the callback interfaces of the
 * map, confirm-location, search and save-address fragments and the activity's back handling, so
 * one fragment writes through a callback method and another reads the same LiveData through a
 * getter. Most methods just assign a value. SingleLiveEvent fields carry one-shot signals, and the
 * Void ones are fired with null. onAddressSelected holds the real routing logic and may update the
 * cached location. Values are assigned with setValue, so callers must be on the main thread.
 */
package app.locationsearch.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.SingleLiveEvent
import app.location.LocationCacheManager
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import androidx.lifecycle.MutableLiveData

class LocationSearchViewModel2(@JvmField val starterConfig: LocationSearchActivityStarterConfig)
    : ViewModel(), LocationMapFragment.LocationMapCallbacks, ConfirmLocationFragment.ConfirmLocationCallbacks,
    LocationSearchFragment.SearchCallbacks, SaveAddressFragment.SaveAddressViewModelProvider,
    LocationSearchActivity.BackPressHandler {

    /**
     * Set by onLocationUpdated and read through getLocationData.
     */
    @JvmField val selectedLocation: MutableLiveData<ZomatoLocation> = MutableLiveData()
    @JvmField val messageData: MutableLiveData<MessageData> = MutableLiveData()
    @JvmField val bannerMessage: MutableLiveData<MessageData> = MutableLiveData()
    @JvmField val footerData: MutableLiveData<FooterData> = MutableLiveData()
    @JvmField val buttonData: MutableLiveData<ButtonData> = MutableLiveData()
    @JvmField val pinLocationInfo: MutableLiveData<PinLocationInfo> = MutableLiveData()
    /**
     * Written by setLoading and read through getBottomSheetVisibility.
     */
    @JvmField val mapLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    @JvmField val reverseGeocodeResponse: MutableLiveData<LocationFromLatLngResponse> = MutableLiveData()
    /**
     * Fired by onMapReady with a null payload and exposed through getClickEvent.
     */
    @JvmField val mapReadyEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Holds a pair of a location and an updated flag. requestCurrentLocation posts (null, false),
     * and onLocationFetched posts the fetched pair.
     */
    @JvmField val locationUpdate: MutableLiveData<Pair<Location?, Boolean>> = MutableLiveData()
    @JvmField val locationChanged: SingleLiveEvent<ZomatoLocation> = SingleLiveEvent()
    /**
     * Receives an address only on the path where the config has no map config; every other address
     * path posts to addressResultLive instead.
     */
    @JvmField val addressResult: SingleLiveEvent<AddressResultModel> = SingleLiveEvent()
    @JvmField val dismissEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    @JvmField val sheetEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Filled by onSearchTermsUpdated and read through getTitleSubtitle.
     */
    @JvmField val noZomatoPopup: MutableLiveData<Pair<String, String>> = MutableLiveData()
    @JvmField val bounds: MutableLiveData<LatLngBounds> = MutableLiveData()
    @JvmField val snappingConfig: MutableLiveData<ZomatoLocation.SnappingConfig> = MutableLiveData()
    @JvmField val fallbackEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    @JvmField val initModelEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel> = SingleLiveEvent()
    @JvmField val starterConfigLive: SingleLiveEvent<LocationSearchActivityStarterConfig> = SingleLiveEvent()
    /**
     * Computed once at construction from the starter config, as are the two flags below.
     */
    @JvmField val hasNoMapConfig: Boolean = (starterConfig.mapConfig == null)
    @JvmField val mapLessFlow: Boolean = starterConfig.isMapLessFLow
    @JvmField val mapUiV2: Boolean = starterConfig.isMapUIV2

    @JvmField val mapData: MutableLiveData<MapData> = MutableLiveData()
    /**
     * Written by showMessage(String) and read through getSubtitleText.
     */
    @JvmField val eventName: SingleLiveEvent<String> = SingleLiveEvent()
    @JvmField val errorMessage: MutableLiveData<String> = MutableLiveData()
    @JvmField val mapCenter: SingleLiveEvent<ZLatLng> = SingleLiveEvent()
    @JvmField val zoomLevel: MutableLiveData<Int> = MutableLiveData()
    /**
     * Written by setMapIdle and read through getAddressLoading.
     */
    @JvmField val sheetVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written by setPoiEnabled and read through getPinDragging; it can hold null.
     */
    @JvmField val saveAddressVisible: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField val latLng: MutableLiveData<ZLatLng> = MutableLiveData()
    @JvmField val poiList: MutableLiveData<List<POIData>> = MutableLiveData()
    @JvmField val addressResultLive: SingleLiveEvent<AddressResultModel> = SingleLiveEvent()

    override fun getLocationResult(): LiveData<Pair<Location?, Boolean>> = locationUpdate

    override fun getBoundsData(): LiveData<LatLngBounds> = bounds

    override fun getZoomData(): LiveData<Int> = zoomLevel

    override fun getPoiList() = poiList

    override val addressResultData: LiveData<AddressResultModel>?
        get() = addressResult

    override fun isLocationEnabled() = starterConfig.isV3Flow

    override fun getMapData(): LiveData<MapData> = mapData

    override fun getPinMessage(): LiveData<MessageData> = bannerMessage

    override fun getAddressMessage(): LiveData<MessageData> = messageData

    override fun setLoading(loading: Boolean) {
        mapLoading.value = loading
    }

    override fun setPoiEnabled(isPoiEnabled: Boolean) {
        saveAddressVisible.value = isPoiEnabled
    }

    override fun zoomToBounds(latLngBounds: LatLngBounds?) {
        bounds.value = latLngBounds
    }

    override fun showMessage(event: String?) {
        eventName.value = event
    }

    override fun showPoiList(snappedLocationList: MutableList<POIData>?) {
        poiList.value = snappedLocationList
    }

    override fun setMapData(mapData: MapData?) {
        this.mapData.value = mapData
    }

    override fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig> {
        return snappingConfig
    }

    /**
     * Not part of any callback interface, so the owner must call it directly.
     */
    fun onMapReady() {
        mapReadyEvent.value = null
    }

    /**
     * Stored in mapCenter, which getLatLngData exposes.
     */
    override fun onLocationChanged(latLng: ZLatLng) {
        mapCenter.value = latLng
    }

    override fun requestCurrentLocation() {
        locationUpdate.value = null to false
    }

    /**
     * Treated the same as requestCurrentLocation, so observers receive (null, false).
     */
    override fun onLocationAccessRequested() = requestCurrentLocation()

    /**
     * Sets the shared companion flag even when the location is null; nothing in this class resets
     * it.
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation?) {
        locationSet = true
        locationChanged.value = zomatoLocation
    }

    override fun onAddressSelected(model: AddressResultModel?) {
        // A null model is ignored, so none of the cache updates below run.
        val address = model ?: return
        // Attached before any dispatch, so every observer receives the address with the success
        // action already set.
        address.addressUpdateSuccessActionData = starterConfig.addressUpdateSuccessAction
        // Becomes true once this call has written the cached location; it suppresses both
        // follow-up cache updates at the end.
        var isUpdatedCart = false
        // First case: a new address (no oldState) when the caller needs the model. The location is
        // cached only if the change applies app-wide and a location exists; the address is then
        // posted to addressResultLive.
        if (address.oldState == null && starterConfig.needAddressModel) {
            if (starterConfig.changeLocationAppWide && address.zomatoLocation != null) {
                LocationCacheManager.getInstance().setLocation(address.zomatoLocation, q8.b0.a.nullToEmpty(starterConfig.source?.source))
                isUpdatedCart = true
            }
            addressResultLive.value = address
        } else if (address.oldState == null && !starterConfig.needAddressModel) {
            address.zomatoLocation?.let {
                if (starterConfig.changeLocationAppWide) {
                    LocationCacheManager.getInstance().setLocation(address.zomatoLocation, q8.b0.a.nullToEmpty(starterConfig.source?.source))
                    isUpdatedCart = true
                }
                onLocationSelected(it)
            }
        } else {
            // When oldState is set and there is no map config, the fallback event fires first and
            // the address goes to addressResult. With a map config, the handling is the same as
            // the first case.
            if (hasNoMapConfig) {
                fallbackEvent.value = null
                addressResult.value = address
            } else {
                if (starterConfig.changeLocationAppWide && address.zomatoLocation != null) {
                    LocationCacheManager.getInstance().setLocation(address.zomatoLocation, q8.b0.a.nullToEmpty(starterConfig.source?.source))
                    isUpdatedCart = true
                }
                addressResultLive.value = address
            }
        }

        // Runs only if this call did not cache a location. If the old id matches the cached
        // address id and the address has no user address, the cached location is refreshed by that
        // id and the method returns. For example, oldId 42 with cached id 42 and a null
        // userAddress refreshes entry 42.
        if (!isUpdatedCart && address.oldId != null &&
            address.oldId == LocationCacheManager.addressId &&
            address.userAddress == null) {
            LocationCacheManager.getInstance().updateLocationForAddressId(address.oldId!!, q8.b0.a.nullToEmpty(starterConfig.source?.source))
            return
        } else if (!isUpdatedCart && (address.oldId == LocationCacheManager.addressId ||
                    address.oldId == LocationCacheManager.currentLocation?.locationId)) {

            // Also reached when the old id matches the cached address id while a user address is
            // present, or matches the current location's id. A null oldId matches whenever the
            // compared id is also null. Nothing happens if the address has no location.
            address.zomatoLocation?.let {
                LocationCacheManager.getInstance().setLocationWithCallback(it, null, q8.b0.a.nullToEmpty(starterConfig.source?.source), false)
            }
        }
    }

    override fun onBackPressRequested() {
        dismissEvent.value = null
    }

    /**
     * The dialog message goes to messageData (getAddressMessage), while the MessageData overload
     * of showMessage below feeds bannerMessage (getPinMessage).
     */
    override fun showMessageDialog(messageData: MessageData?) {
        this.messageData.value = messageData
    }

    override fun showMessage(data: MessageData?) {
        bannerMessage.value = data
    }

    override fun onSearchTermsUpdated(noZomatoLocationPopup: Pair<String, String>) {
        noZomatoPopup.value = noZomatoLocationPopup
    }

    override fun getAddressLoading(): LiveData<Boolean> {
        return sheetVisible
    }

    override fun setMapIdle(isMapLoading: Boolean) {
        sheetVisible.value = isMapLoading
    }

    override fun getGeocodeResponse(): LiveData<LocationFromLatLngResponse> = reverseGeocodeResponse

    override fun onLatLngResponse(response: LocationFromLatLngResponse?) {
        reverseGeocodeResponse.value = response
    }

    override fun getPinLocation(): LiveData<ZLatLng> = latLng

    override fun moveCameraTo(latLng: ZLatLng) {
        this.latLng.value = latLng
    }

    override fun getSubtitleText(): LiveData<String> = eventName

    override fun getPinLocationInfo(): LiveData<PinLocationInfo> = pinLocationInfo

    override fun onPinLocationUpdated(pinLocationInfo: PinLocationInfo?) {
        this.pinLocationInfo.value = pinLocationInfo
    }

    override fun getButtonData(): LiveData<ButtonData> = buttonData

    override fun onButtonDataUpdated(buttonData: ButtonData?) {
        this.buttonData.value = buttonData
    }

    override fun getClickEvent(): SingleLiveEvent<Void> = mapReadyEvent

    override fun getTitleSubtitle(): LiveData<Pair<String, String>> = noZomatoPopup

    /**
     * Dismiss observers are notified before selectedLocation changes, because each setValue
     * dispatches synchronously.
     */
    override fun onZomatoLocationUpdated(zomatoLocation: ZomatoLocation?) {
        dismissEvent.value = null
        this.selectedLocation.value = zomatoLocation
    }

    override fun getLocationData(): LiveData<ZomatoLocation> = selectedLocation

    override fun getPinDragging(): LiveData<Boolean?> = saveAddressVisible

    override fun onFooterDataUpdated(footerData: FooterData?) {
        this.footerData.value = footerData
    }

    override fun getFooterData(): LiveData<FooterData> = footerData

    override fun getBottomSheetVisibility(): LiveData<Boolean> = mapLoading

    override fun getLoadingState(): LiveData<Boolean> = sheetEvent

    override fun getErrorMessage(): LiveData<String> = errorMessage

    /**
     * A companion field, so it is shared by every instance and outlives any one view model.
     */
    companion object {
        @JvmField
        var locationSet = false
    }

    override fun setSnappingConfig(snappingConfig: ZomatoLocation.SnappingConfig) {
        this.snappingConfig.value = snappingConfig
    }

    override fun getLatLngData(): LiveData<ZLatLng> = mapCenter

    /**
     * The updated flag is forwarded unchanged beside the possibly null location.
     */
    override fun onLocationFetched(location: Location?, isUpdated: Boolean) {
        locationUpdate.value = location to isUpdated
    }

    /**
     * Stored in errorMessage, which getErrorMessage exposes.
     */
    override fun showLoadingText(message: String) {
        errorMessage.value = message
    }

    /**
     * modelClass is not consulted: each create call builds a new LocationSearchViewModel2 with the
     * stored config and casts it to the requested type.
     */
    class StarterConfigFactory(@JvmField val starterConfig: LocationSearchActivityStarterConfig)
        : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LocationSearchViewModel2(starterConfig) as T
        }
    }
}
