/*
 * Declares what a map-based location confirmation screen reads from, and calls on, its backing
 * model. Most state is LiveData the screen observes: load, submit and result states, messages,
 * header, buttons, map data, pin, bounds, footer, snapping config and POI list. A few members are
 * plain values read at the moment of use. Functions carry screen input back in: map moves and
 * idle, geocode results, typed address lines, tags, and button, save, confirm, close and retry
 * presses.
 */
package app.location.address2

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.location.model.LocationMapFooter
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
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
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

interface ConfirmLocationView {
    val loadState: LiveData<LoadState>
    /** Outcome of the save/confirm press (onSaveClicked): LOADED once it may go on. */
    fun getSubmitState(): LiveData<LoadState>
    val topMessage: LiveData<MessageData?>
    val bottomMessage: LiveData<MessageData?>
    val headerData: LiveData<LocationHeaderV3Data?>
    val bottomPrompt: LiveData<BottomPromptContainer?>
    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    val saveEnabled: LiveData<Boolean>
    /**
     * isPinMoved and isConfirmEnabled are plain values, so reading them gives the state at that
     * moment and no observer is told when they change.
     */
    val isPinMoved: Boolean
    val isConfirmEnabled: Boolean
    val confirmEnabled: LiveData<Boolean>
    val secondaryButton: LiveData<ButtonData?>

    val actionItem: ActionItemData?
    val saveAction: SingleLiveEvent<Void>
    val primaryButton: LiveData<ButtonData?>
    val loadingVisible: LiveData<Boolean>
    val mapData: LiveData<MapData>
    val searchHint: LiveData<String?>
    val formattedAddress: LiveData<String?>
    val bottomText: LiveData<String?>
    val titleText: LiveData<String?>
    val currentLocation: ZomatoLocation?

    val latLng: LiveData<ZLatLng?>
    /**
     * This takes a non-null ZLatLng, while the latLng stream beside it may emit null.
     */
    fun moveToLatLng(latLng: ZLatLng)
    fun cleanup()
    fun setLoading(flag: Boolean)
    val confirmAction: ActionItemData?
    val tag: String
    val latLngBounds: LiveData<LatLngBounds>
    val pinVisible: LiveData<Boolean>
    /**
     * This carries the same LocationMapFooter type that postEvent accepts.
     */
    val pendingEvent: LiveData<LocationMapFooter?>
    val pinIconRes: LiveData<Int?>
    fun postEvent(currFooterData: LocationMapFooter)

    val footerData: LiveData<FooterData?>
    fun onAddressEntered(flag: String)
    /**
     * The response parameter is nullable, so implementations must cope with a reverse-geocode
     * result that carries nothing.
     */
    fun onReverseGeocoded(flag: LocationFromLatLngResponse?)
    fun updateAddressDetails(line1: String, line2: String)
    fun onButtonClicked(footerData: ButtonData?)
    fun onSaveClicked()
    fun onCloseClicked()
    fun setLocation(it: ZomatoLocation)
    fun showLocationPrompt(locationData: ZomatoLocation.LocationPrompt?)
    /**
     * Builds a search-screen config on demand; the flag sets whether that config offers a
     * current-location option.
     */
    fun getSearchConfig(showCurrentLocationOption: Boolean): LocationSearchActivityStarterConfig
    fun setSearchQuery(query: String)
    fun showPinInfo(pinLocationInfo: PinLocationInfo?)
    fun setAddressLabel(data: Pair<String, String>)
    val resultState: LiveData<LoadState>
    val resultModel: AddressResultModel?
    fun onConfirmClicked()

    val snapEnabled: LiveData<Boolean>
    val poiList: LiveData<List<POIData>?>
    /**
     * Tags can be selected or deselected one at a time by object, set by string name, or cleared
     * together with clearAddressTags.
     */
    fun selectAddressTag(tag: AddressTag, select: Boolean)
    fun setAddressTag(tag: String)

    val addressTagFields: List<AddressTagField>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?>
    fun clearAddressTags()
    /**
     * Same shape as AddressSelectionView.saveLocation, but here every argument is non-null.
     */
    fun saveLocation(label: String, text: String, defaultAddress: Boolean)
    fun onPromptDismissed()
    val isEditMode: Boolean
    fun onMapIdle()
    fun onRetryClicked()
    fun prepare()
    fun trackEvent(event: String)
}
