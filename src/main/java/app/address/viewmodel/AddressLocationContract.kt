/*
 * Merges the shared event, loading, text-field, header-button and tag contracts into one surface
 * for a map-based address screen. It covers map data, bounds, position and snapping, points of
 * interest, footer, buttons and flags for progress, shimmer and submit state. Views observe the
 * LiveData and SingleLiveEvent members and answer through the functions. isMapReady,
 * isAddressOpen, isLocationFetching and hasChanges let a caller check state before acting.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData
import app.address.ui.observers.LocationHeaderView
import app.analytics2.SingleLiveEvent
import app.location.model.LocationMapFooter
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

interface AddressLocationContract :
    AddressEventsContract,
    AddressLoadingContract,
    AddressTextFieldViewModel.AddressTextInteraction,
    LocationHeaderView.ButtonClickListener,
    AddressTagFieldViewModel.AddressTagInteraction {

    /**
     * Carries a pair of strings, the same shape that updateLocationPair accepts as nullable.
     */
    val saveAddressEvent: SingleLiveEvent<Pair<String, String>>
    val addressResultEvent: SingleLiveEvent<AddressResultModel>
    val progressLD: LiveData<Boolean>
    /**
     * Unlike most members, this is a plain mutable list, so editing it notifies no observer.
     */
    val items: MutableList<UniversalRvData>
    /**
     * Has the same payload type as locationSearchEvent, but the two are separate streams.
     */
    val searchConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    /**
     * Typed Void, so the event carries no payload and only its firing matters.
     */
    val retryEvent: SingleLiveEvent<Void>
    val primaryButtonLD: LiveData<ButtonData?>
    val secondaryButtonLD: LiveData<ButtonData?>
    val dialogLD: LiveData<Boolean>
    val footerLD: LiveData<FooterData?>
    val mapDataLD: LiveData<MapData>
    val currentLatLngLD: LiveData<ZLatLng?>
    val boundsLD: LiveData<LatLngBounds>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val showShimmer: LiveData<Boolean>
    val locationPromptLD: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    val selectedOptionLD: LiveData<LocationMapFooter?>
    val headerLD: LiveData<String>
    /**
     * Void as well, so observers react to the emission alone.
     */
    val clearEventLD: LiveData<Void>
    val footerMessageLD: LiveData<MessageData?>
    val locationEvent: SingleLiveEvent<ZomatoLocation?>
    val progressValueLD: LiveData<Int>
    val poiListLD: LiveData<List<POIData>?>
    val subtitleLD: LiveData<String>
    val ctaEnabledLD: LiveData<BottomPromptContainer?>
    val submitEnabled: LiveData<Boolean>
    val loadingEnabledLD: LiveData<Boolean>
    val snappingConfigLD: LiveData<ZomatoLocation.SnappingConfig?>

    fun dismissScreen()
    fun closeAddressScreen()
    /**
     * The argument is nullable, so an implementation has to handle a missing response.
     */
    fun updateAddressFromResponse(location: LocationFromLatLngResponse?)
    fun moveMapTo(zLatLng: ZLatLng?)
    fun refreshLocation()
    fun refreshMap()
    fun setSelectedLocation(location: ZomatoLocation?)
    fun setAddressEditable(editable: Boolean)
    fun handleSelection(selectedItem: LocationMapFooter?)
    fun isMapReady(): Boolean
    fun isAddressOpen(): Boolean
    fun isLocationFetching(): Boolean
    fun hasChanges(): Boolean
    fun clearSearch()
    fun updateLocationPair(pair: Pair<String, String>?)
    fun hideSheet()
    fun onAddressConfirmed()
    fun setPinLocationInfo(pinLocationInfo: PinLocationInfo?)
    fun updateText(text: String?)
    fun setSheetExpanded(expanded: Boolean)

    /**
     * Takes the same nullable ButtonData type that primaryButtonLD emits.
     */
    fun setPrimaryButton(btn: ButtonData?)

    /**
     * Has the same type as footerMessageLD but is a separate member.
     */
    val messageLD: LiveData<MessageData?>
    val loadingLD: LiveData<Boolean>
    /**
     * A member distinct from submitEnabled, so an implementer has to supply both Boolean streams.
     */
    val submitEnabledLD: LiveData<Boolean>
}
