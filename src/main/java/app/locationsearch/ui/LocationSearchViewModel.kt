package app.locationsearch.ui

import android.location.Location
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.location.model.LocationMapFooter
import app.location.search.adapter.LocationSearchAdapter
import app.ui.data.SearchItem
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * This is the contract the location search fragment and activity observe. As a
 * LocationSearchAdapter listener, it also receives row interactions from the list.
 */
interface LocationSearchViewModel : LocationSearchAdapter.Listener {
    fun hasCurrentLocation(): Boolean

    fun showCurrentLocationProgress()

    val locationAccessEvent: SingleLiveEvent<Boolean?>

    fun setSearchQuery(searchText: String?)

    fun onSearchTextChanged(text: String?)

    val isLoading: Boolean

    /**
     * Pairs an Int with a LoadState, either of which may be null. onLoadStateChanged takes the
     * same two values.
     */
    val loadStateEvent: LiveData<Pair<Int?, LoadState?>?>?

    fun onAddressSelected(address: UserAddress?)

    val saveAddressEvent: SingleLiveEvent<Boolean?>?

    fun clearSearch()

    val zomatoLocationEvent: SingleLiveEvent<ZomatoLocation?>

    val searchItems: LiveData<LocationMapFooter>

    /**
     * backPressEvent and clearEvent carry Void. The observers in this package ignore the value and
     * act only on the emission.
     */
    val backPressEvent: SingleLiveEvent<Void?>?

    fun setCurrentLocation(location: Location?, isChangeLocationFlow: Boolean)

    fun updateLocation(location: Location?, initAddress: Boolean)

    val initModelEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel?>?

    val confirmLocationInitModelEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel?>?

    val initModelAndLocationEvent: SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel?, Location?>?>?

    fun onLoadStateChanged(loadState: LoadState?, searchType: Int)

    val searchResults: LiveData<List<SearchItem>>

    val selectedLocation: LiveData<SearchItem>

    /**
     * The footer to show on the search fragment
     */
    val footerData: LiveData<FooterData?>?

    /**
     * The button data to show on the search fragment
     */
    val buttonData: LiveData<ButtonData?>?

    val locationFromLatLng: LiveData<LocationFromLatLngResponse?>?

    val pinLocationInfo: LiveData<PinLocationInfo?>?

    fun onAddressResult(addressResultModel: AddressResultModel?)

    val clearEvent: SingleLiveEvent<Void?>?

    val searchHint: String?

    val title: String?

    val addressText: String?

    fun getSelectedIndex(userLocationReceived: Boolean, error: String?): Int?

    val addressSavedEvent: SingleLiveEvent<Boolean?>?

    val isSaveAddressVisible: Boolean

    /**
     * LocationResultObserver acts only on LOCATION_SAVED and LOCATION_SELECTED and ignores every
     * other ResultType.
     */
    val resultEvent: SingleLiveEvent<Pair<ZomatoLocation?, ResultType?>?>?

    val addressResultEvent: SingleLiveEvent<Pair<AddressResultModel?, ResultType?>?>?

    val locationNameEvent: SingleLiveEvent<String?>?

    val locationNames: LiveData<Pair<String?, String?>?>?

    fun resetState()

    /**
     * messageData and errorMessage share the MessageData type, so observers tell them apart only
     * by which stream emitted.
     */
    val messageData: LiveData<MessageData?>?

    val errorMessage: LiveData<MessageData?>?
}
